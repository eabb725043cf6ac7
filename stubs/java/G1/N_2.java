// Stand-in for the ad SDK's interstitial ad: no network; it loads at once and shows a plain dialog.
package G1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import h1.f;
import h1.k_2;
import l1.x_2;
import l2.u0_2;

public final class N_2 {
    public final x_2 c = new x_2();

    // A load without an ad unit id fails; any other loads.
    public static void load(Context context, String adUnitId, f request, u0_2 callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.y(new k_2("Missing ad unit ID"));
        } else {
            callback.z(new N_2());
        }
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            c.callback.callback.onAdFailedToShow("The activity is finishing");
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> c.callback.callback.onAdDismissed())
                .show();
    }
}
