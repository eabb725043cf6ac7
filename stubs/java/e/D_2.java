// Stand-in for the guard run after each task of a serial executor.
package e;

import java.util.concurrent.atomic.AtomicInteger;

public final class D_2 {
    // Tasks that have ended.
    public final AtomicInteger done = new AtomicInteger();

    public void a() {
        done.incrementAndGet();
    }
}
