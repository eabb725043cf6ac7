// Stand-in for the core library's callbacks that follow an activity being recreated.
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    // Handed over by PostedTask kind 2.
    public Object token;
    // The activity's last event, 1 (created) to 7 (destroyed).
    public int event;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    void seen(Activity a, int e) {
        if (a == activity) {
            event = e;
        }
    }

    public void onActivityCreated(Activity a, Bundle state) {
        seen(a, 1);
    }

    public void onActivityStarted(Activity a) {
        seen(a, 2);
    }

    public void onActivityResumed(Activity a) {
        seen(a, 3);
    }

    public void onActivityPaused(Activity a) {
        seen(a, 4);
    }

    public void onActivityStopped(Activity a) {
        seen(a, 5);
    }

    public void onActivitySaveInstanceState(Activity a, Bundle state) {
        seen(a, 6);
    }

    public void onActivityDestroyed(Activity a) {
        seen(a, 7);
    }
}
