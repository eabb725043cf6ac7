// Stand-in for the data transport library's transport context.
package transport;

public final class TransportContext {
    public Priority priority;

    // A copy of this context with the given priority.
    public TransportContext withPriority(Priority priority) {
        TransportContext copy = new TransportContext();
        copy.priority = priority;
        return copy;
    }
}
