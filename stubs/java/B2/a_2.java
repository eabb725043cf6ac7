// Stand-in for the component runtime's handler told when a deferred provider arrives.
package B2;

public interface a_2 {
    void a(b_2 provider);
}
