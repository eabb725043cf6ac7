// Stand-in for a library's single-thread executor.
package executors;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor extends ThreadPoolExecutor {
    // One thread, ended after a second idle.
    public TaskExecutor() {
        super(0, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
    }
}
