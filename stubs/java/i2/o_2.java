// Stand-in for the flag store of the analytics library.
package i2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class o_2 {
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public void c(String key, Boolean value) {
        flags.put(key, value);
    }
}
