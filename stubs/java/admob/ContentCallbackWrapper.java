// Stand-in for the ad SDK's wrapper of a full-screen content callback.
package admob;

import app.ringtone.callbacks.InterstitialContentCallback;

public final class ContentCallbackWrapper {
    public final InterstitialContentCallback callback;

    public ContentCallbackWrapper(InterstitialContentCallback callback) {
        this.callback = callback;
    }
}
