// Stand-in for the ad SDK's interstitial ad: no network; it loads at once and shows a plain dialog.
package admob;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

public final class InterstitialAd {
    public final InternalInterstitialAd internalAd = new InternalInterstitialAd();

    // A load without an ad unit id fails; any other loads.
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        if (adUnitId == null || adUnitId.isEmpty()) {
            callback.onAdFailedToLoad(new LoadAdError("Missing ad unit ID"));
        } else {
            // Calls back at once; the SDK first loads over the network.
            callback.onAdLoaded(new InterstitialAd());
        }
    }

    public void show(Activity activity) {
        if (activity.isFinishing()) {
            internalAd.callback.callback.onAdFailedToShow("The activity is finishing");
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setPositiveButton("Close", null)
                .setOnDismissListener(dialog -> internalAd.callback.callback.onAdDismissed())
                .show();
    }
}
