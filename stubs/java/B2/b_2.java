// Stand-in for the component runtime's provider.
package B2;

public interface b_2 {
    Object get();
}
