// Stand-in for the alert banner library's builder: target is a new AlertView for an activity, else the object given.
package alerts;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import banner.AlertView;

public final class AlertBuilder {
    public final Object target;

    public AlertBuilder(Object owner) {
        target = owner instanceof Activity ? new AlertView((Activity) owner) : owner;
    }

    // Shows the banner over the activity's window; a tap, or the duration when set, removes it.
    public void show() {
        AlertView view = (AlertView) target;
        view.setText(view.title + "\n" + view.text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(view.getContext().getColor(view.backgroundColor));
        ViewGroup window = (ViewGroup) ((Activity) view.getContext()).getWindow().getDecorView();
        window.addView(view, new FrameLayout.LayoutParams(-1, -2, view.gravity));
        view.setOnClickListener(v -> window.removeView(view));
        if (view.duration > 0) {
            view.postDelayed(() -> window.removeView(view), view.duration);
        }
    }
}
