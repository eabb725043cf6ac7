/*
 * Groups one-line static forwards to framework APIs behind a single class. Each method passes its
 * arguments straight to one platform call and returns that call's result unchanged, so it adds no
 * checks of its own.
 */
package app.compat;

import android.content.Context;
import android.content.res.Resources;
import android.os.StrictMode;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

public abstract class CompatUtils {

    /**
     * Returns the platform's granted or denied constant for the current process; the caller
     * compares it, since no result is interpreted here.
     */
    public static int checkUpdateStatsPermission(Context context) {
        return context.checkSelfPermission(android.Manifest.permission.UPDATE_DEVICE_STATS);
    }

    /**
     * Passing the theme lets the color resource resolve any theme attributes it refers to; a null
     * theme would skip that resolution.
     */
    public static int resolveColor(Resources resources, Resources.Theme theme) {
        return resources.getColor(R.color.primary, theme);
    }

    /**
     * Typed as Object, so callers must cast the result to UserManager before using it.
     */
    public static Object getUserManager(Context context) {
        return context.getSystemService(android.os.UserManager.class);
    }

    public static void enableResourceMismatchDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectResourceMismatches();
    }

    public static void applyTextDirection(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    public static void requestActivityPermissions(MainActivity mainActivity, String[] permissions) {
        // Request code 1 is fixed, so the permission result comes back to the activity tagged with
        // 1 whatever permissions were asked for.
        mainActivity.requestPermissions(permissions, 1);
    }

    public static int resolveSecondaryColor(Resources resources, Resources.Theme theme) {
        return resources.getColor(R.color.secondary, theme);
    }
}
