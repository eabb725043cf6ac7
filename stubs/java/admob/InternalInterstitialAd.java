// Stand-in for the ad SDK's internal interstitial, which keeps the full-screen content callback.
package admob;

import android.os.RemoteException;

public final class InternalInterstitialAd {
    public ContentCallbackWrapper callback;

    public void setContentCallback(ContentCallbackWrapper callback) throws RemoteException {
        this.callback = callback;
    }
}
