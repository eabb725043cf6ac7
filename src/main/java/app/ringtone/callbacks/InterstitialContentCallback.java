package app.ringtone.callbacks;

/**
 * Finishes the detail screen once its interstitial is dismissed or cannot be shown.
 */
public final class InterstitialContentCallback {
    public final InterstitialAdListener listener;

    public InterstitialContentCallback(InterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * Both outcomes finish the same activity, so the screen closes whether or not the ad appeared.
     */
    public void onAdDismissed() {
        listener.activity.finish();
    }

    public void onAdFailedToShow(String message) {
        listener.activity.finish();
    }
}
