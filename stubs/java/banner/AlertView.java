// Stand-in for the alert banner library's view: title and text on a coloured banner.
package banner;

import android.app.Activity;
import android.widget.TextView;

public final class AlertView extends TextView {
    public String title;
    public String text;
    public int gravity;
    public int backgroundColor;
    public long duration;

    public AlertView(Activity activity) {
        super(activity);
    }
}
