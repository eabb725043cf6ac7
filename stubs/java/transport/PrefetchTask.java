// Stand-in for the data transport library's prefetch task.
package transport;

public final class PrefetchTask {
    public ContextHolder holder;
}
