// Stand-in for the ad SDK's error log.
package admob;

import android.util.Log;

public final class AdErrorLog {
    public static void log(Exception e) {
        Log.e("Ads", "Ad SDK error", e);
    }
}
