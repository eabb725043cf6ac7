// Stand-in for the ad SDK's interstitial load callback.
package admob;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdFailedToLoad(LoadAdError adError);

    public abstract void onAdLoaded(InterstitialAd interstitialAd);
}
