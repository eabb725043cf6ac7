// Stand-in for the component runtime's optional provider.
package c2;

import B2.a_2;
import B2.b_2;

public final class o_2 {
    // Marks "nothing provided yet".
    public static final b_2 d = () -> null;
    // Told once when the provider arrives.
    public a_2 a;
    public volatile b_2 b = d;

    public o_2(a_2 a) {
        this.a = a;
    }
}
