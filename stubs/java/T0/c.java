// Stand-in for the data transport library's priority.
package T0;

public enum c {
    HIGHEST
}
