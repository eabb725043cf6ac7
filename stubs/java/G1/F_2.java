// Stand-in for the holder of a transport context.
package G1;

public final class F_2 {
    // A W0.j_2.
    public Object l;
}
