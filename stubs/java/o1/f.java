// Stand-in for the ad SDK's error log.
package o1;

import android.util.Log;

public final class f {
    public static void i(Exception e) {
        Log.e("Ads", "Ad SDK error", e);
    }
}
