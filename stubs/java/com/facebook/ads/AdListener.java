// Stand-in for the Facebook ad SDK's banner listener.
package com.facebook.ads;

public interface AdListener {
    void onAdLoaded(AdView ad);

    void onError(AdView ad, String message);
}
