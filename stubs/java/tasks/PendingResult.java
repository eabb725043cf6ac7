// Stand-in for the store library's task: completes once with a result or an exception.
package tasks;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class PendingResult {
    public Object result;
    public Exception exception;
    public boolean complete;
    private final ArrayList<Consumer<PendingResult>> listeners = new ArrayList<>();

    public synchronized void setResult(Object result) {
        this.result = result;
        finish();
    }

    public synchronized void setException(Exception exception) {
        this.exception = exception;
        finish();
    }

    /**
     * A second completion is accepted here; the library throws.
     */
    private void finish() {
        complete = true;
        for (Consumer<PendingResult> listener : listeners) {
            listener.accept(this);
        }
        listeners.clear();
    }

    // A listener added after completion is called at once.
    public synchronized void addOnCompleteListener(Consumer<PendingResult> listener) {
        if (complete) {
            listener.accept(this);
        } else {
            listeners.add(listener);
        }
    }
}
