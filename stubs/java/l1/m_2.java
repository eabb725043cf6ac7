// Stand-in for the ad SDK's wrapper of a full-screen content callback.
package l1;

import app.ringtone.callbacks.InterstitialContentCallback;

public final class m_2 {
    public final InterstitialContentCallback callback;

    public m_2(InterstitialContentCallback callback) {
        this.callback = callback;
    }
}
