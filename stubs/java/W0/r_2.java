// Stand-in for the data transport library's runtime and its upload scheduler.
package W0;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class r_2 {
    static final r_2 instance = new r_2();
    public final Scheduler d = new Scheduler();

    public static r_2 a() {
        return instance;
    }

    public static final class Scheduler {
        // Context -> attempt.
        public final Map<j_2, Integer> scheduled = new ConcurrentHashMap<>();

        public void a(j_2 context, int attempt) {
            scheduled.put(context, attempt);
        }
    }
}
