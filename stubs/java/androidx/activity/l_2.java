// Stand-in for the activity library's posted action.
package androidx.activity;

public final class l_2 {
    public final Runnable action;

    public l_2(Runnable action) {
        this.action = action;
    }

    public void b() {
        action.run();
    }
}
