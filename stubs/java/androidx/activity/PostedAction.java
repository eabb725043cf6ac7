// Stand-in for the activity library's posted action.
package androidx.activity;

public final class PostedAction {
    public final Runnable action;

    public PostedAction(Runnable action) {
        this.action = action;
    }

    public void run() {
        action.run();
    }
}
