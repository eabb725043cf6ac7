// Stand-in for the data transport library's prefetch task.
package p2;

public final class d_2 {
    public G1.F_2 h;
}
