// Stand-in for the data transport library's transport context.
package W0;

public final class j_2 {
    public T0.c priority;

    // A copy of this context with the given priority.
    public j_2 b(T0.c priority) {
        j_2 copy = new j_2();
        copy.priority = priority;
        return copy;
    }
}
