// Stand-in for the core library's Handler helper.
package a0;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    // A Handler whose messages are not held back by sync barriers.
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
