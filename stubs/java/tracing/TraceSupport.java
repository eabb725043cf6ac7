// Stand-in for the tracing library's helper.
package tracing;

import android.os.Trace;
import java.lang.reflect.Method;
import java.util.Arrays;

public final class TraceSupport {
    public static final Method traceMethod = Arrays.stream(Trace.class.getMethods())
            .filter(m -> m.getName().equals("beginSection")).findFirst().orElseThrow();
}
