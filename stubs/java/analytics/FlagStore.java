// Stand-in for the flag store of the analytics library.
package analytics;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FlagStore {
    public final Map<String, Boolean> flags = new ConcurrentHashMap<>();

    public void setFlag(String key, Boolean value) {
        flags.put(key, value);
    }
}
