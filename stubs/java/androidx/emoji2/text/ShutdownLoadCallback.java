// Stand-in for the emoji library's load callback that ends the load's executor.
package androidx.emoji2.text;

import emoji.EmojiMetadata;
import java.util.concurrent.ThreadPoolExecutor;
import loader.LoadCallback;

/**
 * Passes each result on, then shuts down the load's executor.
 */
public final class ShutdownLoadCallback implements LoadCallback {
    public final LoadCallback callback;
    public final ThreadPoolExecutor executor;

    public ShutdownLoadCallback(LoadCallback callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(EmojiMetadata metadata) {
        callback.onLoaded(metadata);
        executor.shutdown();
    }

    public void onFailed(Throwable error) {
        callback.onFailed(error);
        executor.shutdown();
    }
}
