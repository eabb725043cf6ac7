// Stand-in for the ad SDK's banner view: no network; a load shows a plain labelled banner.
package h1;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class j_2 extends TextView {
    public g_2 adSize;
    public String adUnitId;

    public j_2(Context context) {
        super(context);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    // Loads the request: the stand-in shows the ad unit's placeholder at the ad size's height.
    public void a(f request) {
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setText("Ad " + adUnitId);
    }
}
