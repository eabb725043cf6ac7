// Stand-in for the emoji library's font request metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import app.tasks.TaskRunner;
import consent.FontProviderHelper;
import fonts.FontResult;
import java.util.concurrent.Executor;
import loader.LoadCallback;

public final class n_2 implements i_2 {
    public final Context a;
    public final FontProviderHelper c;
    public final Object d = new Object();
    public Executor f;
    public LoadCallback h;

    public n_2(Context a, FontProviderHelper c) {
        this.a = a;
        this.c = c;
    }

    // Stores the callback and runs the load (TaskRunner kind 7) on the executor.
    public void a(k_2 callback) {
        synchronized (d) {
            h = callback;
        }
        f.execute(new TaskRunner(7, this));
    }

    // After a load: drops the callback and the executor.
    public void b() {
        synchronized (d) {
            h = null;
            f = null;
        }
    }

    public FontResult d() {
        return c.fetch(a);
    }
}
