// Stand-in for the Facebook ad SDK's banner: no network; a load shows a plain labelled banner.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public final class AdView extends TextView {
    public final String placementId;
    public final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public LoadConfig buildLoadAdConfig() {
        return new LoadConfig();
    }

    // A load without a placement id fails; any other shows the placeholder.
    public void loadAd(LoadConfig config) {
        if (placementId == null || placementId.isEmpty()) {
            config.listener.onError(this, "Missing placement ID");
            return;
        }
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setText("Ad " + placementId);
        // Reports at once; the SDK reports only after an asynchronous network load.
        config.listener.onAdLoaded(this);
    }

    public static final class LoadConfig {
        public AdListener listener;

        public LoadConfig withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return this;
        }
    }
}
