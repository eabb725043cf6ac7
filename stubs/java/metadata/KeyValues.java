// Stand-in for the crash reporter's custom keys.
package metadata;

import java.util.HashMap;
import java.util.Map;

public final class KeyValues {
    public final Map<String, String> values = new HashMap<>();

    // A copy, safe to write while the keys change.
    public synchronized Map<String, String> asMap() {
        return new HashMap<>(values);
    }
}
