// Stand-in for the core library's activity recreator: hidden framework members, found by reflection.
package recreate;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Resolves hidden framework members at class load; failed lookups leave fields null.
 */
public final class ActivityRecreator {
    public static final Class activityThreadClass = find(() -> Class.forName("android.app.ActivityThread"));
    public static final Field tokenField = find(() -> Activity.class.getDeclaredField("mToken"));
    public static final Field mainThreadField = find(() -> Activity.class.getDeclaredField("mMainThread"));
    public static final Method performStopMethod =
            find(() -> Activity.class.getDeclaredMethod("performStop", boolean.class, String.class));
    public static final Method performStopLegacyMethod =
            find(() -> Activity.class.getDeclaredMethod("performStop", boolean.class));
    /**
     * Looked up on every API level; the core library does so only on API 26 and 27.
     */
    public static final Method relaunchMethod = find(() -> activityThreadClass.getDeclaredMethod(
            "requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
            Configuration.class, Configuration.class, boolean.class, boolean.class));
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    // The member, made accessible; null where there is none.
    static <T> T find(Callable<T> lookup) {
        try {
            T found = lookup.call();
            if (found instanceof AccessibleObject) {
                ((AccessibleObject) found).setAccessible(true);
            }
            return found;
        } catch (Exception e) {
            return null;
        }
    }
}
