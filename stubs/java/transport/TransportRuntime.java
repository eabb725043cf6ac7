// Stand-in for the data transport library's runtime and its upload scheduler.
package transport;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TransportRuntime {
    static final TransportRuntime instance = new TransportRuntime();
    public final Scheduler scheduler = new Scheduler();

    public static TransportRuntime getInstance() {
        return instance;
    }

    public static final class Scheduler {
        // Context -> attempt.
        public final Map<TransportContext, Integer> scheduled = new ConcurrentHashMap<>();

        public void schedule(TransportContext context, int attempt) {
            scheduled.put(context, attempt);
        }
    }
}
