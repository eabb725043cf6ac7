package app.ringtone.callbacks;

import android.util.Log;

import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Logs the outcome of a Facebook banner load; kind tags the banner.
 */
public final class FacebookAdListener implements AdListener {
    /**
     * Appears only in the log lines, to tell the banners apart.
     */
    public final int kind;

    public FacebookAdListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(AdView ad) {
        Log.d("AdTrace", "Facebook banner " + kind + " loaded");
    }

    @Override
    public void onError(AdView ad, String message) {
        Log.e("AdTrace", "Facebook banner " + kind + " failed to load: " + message);
    }
}
