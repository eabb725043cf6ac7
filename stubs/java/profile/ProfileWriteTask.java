// Stand-in for the profile installer's delayed profile write.
package profile;

import android.content.Context;

public final class ProfileWriteTask implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileWriteTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    // Records the write, with its kind, in the app's "profile" preferences file.
    @Override
    public void run() {
        context.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().putInt("written", kind).commit();
    }
}
