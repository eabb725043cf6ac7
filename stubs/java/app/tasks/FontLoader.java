// Stand-in for the emoji library's starter of the metadata load.
package app.tasks;

import android.content.Context;
import app.ringtone.callbacks.DownloadRunnable;
import consent.EmojiFontLoader;
import java.util.concurrent.ThreadPoolExecutor;
import loader.LoadCallback;

public final class FontLoader extends EmojiFontLoader {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public FontLoader(Context context, LoadCallback callback, ThreadPoolExecutor executor) {
        super(context);
        this.callback = callback;
        this.executor = executor;
    }

    // DownloadRunnable's emoji mode on the executor.
    public void load() {
        executor.execute(new DownloadRunnable(this, callback, executor, 1));
    }
}
