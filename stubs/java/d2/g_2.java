// Stand-in for the component runtime's future of a submitted task.
package d2;

public class g_2 extends p.h_2 {
}
