// Stand-in for the component runtime's lazy set.
package components;

import java.util.HashSet;
import java.util.Set;

public final class LazySet {
    // Providers kept until the values are resolved.
    public final Set providers = new HashSet();
    // The values; null until first resolved.
    public volatile Set values;
}
