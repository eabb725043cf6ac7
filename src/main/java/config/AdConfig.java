/*
 * Plain holder for ad switches and unit ids: six booleans choose which AdMob and Facebook banners
 * and interstitials appear, seven strings hold their ids; a new instance has every flag false and
 * every id null.
 */
package config;

/**
 * The ad settings read from ad_settings.json by DispatchTask kind 1.
 */
public final class AdConfig {
    public boolean admobBanner;
    public boolean admobInterstitial;
    public boolean admobDashboardBanner;
    public boolean facebookBanner;
    public boolean facebookInterstitial;
    public boolean facebookDashboardBanner;
    public String admobAppId;
    public String admobBannerAdId;
    public String admobInterstitialAdId;
    public String admobDashboardBannerAdId;
    public String fbBannerAdId;
    public String fbInterstitialAdId;
    public String fbDashboardBannerAdId;
}
