// Stand-in for the data transport library's priority.
package transport;

public enum Priority {
    HIGHEST
}
