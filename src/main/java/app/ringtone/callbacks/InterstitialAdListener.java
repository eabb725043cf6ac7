package app.ringtone.callbacks;

import android.os.RemoteException;
import android.util.Log;

import G1.N_2;

import h1.k_2;

import l1.x_2;

import l2.u0_2;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class InterstitialAdListener extends u0_2 {
    public final DetailActivity activity;

    public InterstitialAdListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void y(k_2 adError) {
        // The field is cleared so that no ad failing to load is kept for later display.
        Log.e("AdMob", "AdMob interstitial ad failed to load: " + (String) adError.c);
        this.activity.interstitialAd = null;
    }

    @Override
    public final void z(N_2 interstitialAd) {
        Log.d("AdTrace", "onAdLoaded");
        InterstitialContentCallback contentCallback = new InterstitialContentCallback(this);
        x_2 internalAd = interstitialAd.c;
        // The content callback is attached before the ad is stored. A RemoteException is only
        // reported, and the ad is still kept.
        if (internalAd != null) {
            try {
                internalAd.m(new l1.m_2(contentCallback));
            } catch (RemoteException e) {
                o1.f.i(e);
            }
        }
        this.activity.interstitialAd = interstitialAd;
    }
}
