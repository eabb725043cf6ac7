// Stand-in for the emoji library's font request metadata loader.
package androidx.emoji2.text;

import android.content.Context;
import app.tasks.TaskRunner;
import consent.FontProviderHelper;
import fonts.FontResult;
import java.util.concurrent.Executor;
import loader.LoadCallback;

public final class FontRequestMetadataLoader implements MetadataRepoLoader {
    public final Context context;
    public final FontProviderHelper fontProviderHelper;
    public final Object lock = new Object();
    public Executor executor;
    public LoadCallback callback;

    public FontRequestMetadataLoader(Context context, FontProviderHelper fontProviderHelper) {
        this.context = context;
        this.fontProviderHelper = fontProviderHelper;
    }

    // Stores the callback and runs the load (TaskRunner kind 7) on the executor.
    public void load(ShutdownLoadCallback callback) {
        synchronized (lock) {
            this.callback = callback;
        }
        // Needs the executor set first; the library creates a background one when none is set.
        executor.execute(new TaskRunner(7, this));
    }

    // After a load: drops the callback and the executor.
    public void cleanUp() {
        synchronized (lock) {
            callback = null;
            executor = null;
        }
    }

    public FontResult fetchFont() {
        return fontProviderHelper.fetch(context);
    }
}
