// Stand-in for the store library's task completion source.
package tasks;

public final class ResultSource {
    public final PendingResult result = new PendingResult();
}
