// Stand-in for the profile installer's delayed profile write.
package a0;

import android.content.Context;

public final class f implements Runnable {
    public final Context context;
    public final int kind;

    public f(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // Records the write, with its kind, in the app's "profile" preferences file.
    @Override
    public void run() {
        context.getSharedPreferences("profile", 0).edit().putInt("written", kind).commit();
    }
}
