// Stand-in for the core library's tasks posted around an activity relaunch.
package runnables;

import android.app.Application;
import recreate.RecreateCallbacks;

public final class PostedTask implements Runnable {
    public final Object target;
    public final int kind;
    public final Object argument;

    public PostedTask(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    // Kind 2 hands the token to the callbacks; kind 3 unregisters the callbacks.
    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateCallbacks) target).token = argument;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) argument);
        }
    }
}
