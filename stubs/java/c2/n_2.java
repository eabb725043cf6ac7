// Stand-in for the component runtime's lazy set.
package c2;

import java.util.HashSet;
import java.util.Set;

public final class n_2 {
    // Providers kept until the values are resolved.
    public final Set a = new HashSet();
    // The values; null until first resolved.
    public volatile Set b;
}
