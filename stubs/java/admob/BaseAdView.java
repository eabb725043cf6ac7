// Stand-in for the ad SDK's banner view: no network; a load shows a plain labelled banner.
package admob;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class BaseAdView extends TextView {
    public AdSize adSize;
    public String adUnitId;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads the request: the stand-in shows the ad unit's placeholder at the ad size's height.
    public void loadAd(AdRequest request) {
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setText("Ad " + adUnitId);
    }
}
