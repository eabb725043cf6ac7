// Stand-in for the ad SDK's AdView.
package h1;

import android.content.Context;

public class h_2 extends j_2 {
    public h_2(Context context) {
        super(context);
    }
}
