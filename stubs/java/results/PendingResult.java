// Stand-in for the crash reporter's keys, written in the background when changed.
package results;

import executors.TaskExecutor;
import metadata.KeyValues;
import storage.WriteTarget;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class PendingResult {
    public final TaskExecutor executor = new TaskExecutor();
    public final AtomicReference<Runnable> queuedTask = new AtomicReference<>();
    // Marked while there are unwritten changes.
    public final AtomicMarkableReference<KeyValues> keysReference =
            new AtomicMarkableReference<>(new KeyValues(), false);
    public final WriteTarget target;
    // True for internal keys.
    public final boolean internal;

    public PendingResult(WriteTarget target, boolean internal) {
        this.target = target;
        this.internal = internal;
    }
}
