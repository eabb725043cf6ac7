/*
 * Receives the outcome of an AdMob interstitial load for a DetailActivity and keeps
 * activity.interstitialAd in step with it: null after a failure, the loaded ad after success. On
 * success, when the ad has an internal object, a content callback built around this listener is
 * attached to it before the ad is stored.
 */
package app.ringtone.callbacks;

import android.os.RemoteException;
import android.util.Log;

import admob.AdErrorLog;
import admob.ContentCallbackWrapper;
import admob.InterstitialAd;
import admob.InterstitialAdLoadCallback;
import admob.InternalInterstitialAd;
import admob.LoadAdError;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class InterstitialAdListener extends InterstitialAdLoadCallback {
    public final DetailActivity activity;

    public InterstitialAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.e("AdMob", "AdMob interstitial ad failed to load: " + adError.message);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("AdTrace", "onAdLoaded");
        InterstitialContentCallback contentCallback = new InterstitialContentCallback(this);
        InternalInterstitialAd internalAd = interstitialAd.internalAd;
        // With no internal ad the callback is skipped but the ad is still stored; a
        // RemoteException is only logged.
        if (internalAd != null) {
            try {
                internalAd.setContentCallback(new ContentCallbackWrapper(contentCallback));
            } catch (RemoteException e) {
                AdErrorLog.log(e);
            }
        }
        this.activity.interstitialAd = interstitialAd;
    }
}
