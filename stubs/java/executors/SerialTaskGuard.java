// Stand-in for the guard run after each task of a serial executor.
package executors;

import java.util.concurrent.atomic.AtomicInteger;

public final class SerialTaskGuard {
    // Tasks that have ended.
    public final AtomicInteger done = new AtomicInteger();

    public void taskEnded() {
        done.incrementAndGet();
    }
}
