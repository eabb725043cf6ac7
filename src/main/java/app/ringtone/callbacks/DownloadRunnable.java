/*
 * Worker-thread task with two unrelated jobs chosen by mode, taking untyped target, payload and
 * destination that each branch casts to its own types. Mode 0 streams a URL into a file for
 * DetailActivity, posting a progress update to the UI thread per chunk and DispatchTask mode 0
 * with the file when done. Any other mode builds an emoji configuration from the loader's context
 * and starts metadata loading on the given executor, reporting failure to the callback.
 */
package app.ringtone.callbacks;

import androidx.emoji2.text.EmojiConfig;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.emoji2.text.ShutdownLoadCallback;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.concurrent.ThreadPoolExecutor;

import consent.EmojiFontLoader;
import emoji.EmojiConfigFactory;
import loader.LoadCallback;

public final class DownloadRunnable implements Runnable {
    public final int mode;
    /**
     * Holds the activity in mode 0 and an EmojiFontLoader otherwise; payload is the URL string or
     * LoadCallback, destination the File or ThreadPoolExecutor, and wrong types throw
     * ClassCastException in run.
     */
    public final Object target;
    public final Object payload;
    public final Object destination;

    public DownloadRunnable(Object target, Object payload, Object destination, int mode) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.destination = destination;
    }

    @Override
    final public void run() {
        switch (mode) {
            case 0:
                String _url = (String) payload;
                final File _destFile = (File) destination;
                final DetailActivity activity = (DetailActivity) target;
                try {
                    URL _toServer = new URL(_url);
                    URLConnection connection = (HttpURLConnection) _toServer.openConnection();
                    connection.connect();


                    InputStream input = connection.getInputStream();
                    int contentLength = connection.getContentLength();

                    OutputStream output = new FileOutputStream(_destFile);

                    byte[] buffer = new byte[1024];
                    int total = 0;
                    int count;
                    while ((count = input.read(buffer)) != -1) {
                        output.write(buffer, 0, count);
                        total += count;
                        // Percent of bytes received, e.g. 512000 of 1024000 gives 50; the double
                        // division keeps the fraction that integer division would drop to 0.
                        final int progress = (int) ((double) total / contentLength * 100);

                        // The dialog must be updated on the UI thread, so each chunk posts its own
                        // runnable.
                        activity.runOnUiThread(new ProgressUpdateRunnable(activity, progress, 2));
                    }

                    output.close();
                    input.close();

                    // Posted only after both streams close, so the handler receives a complete
                    // file.
                    activity.runOnUiThread(new DispatchTask(activity, 0, _destFile));
                } catch (Exception e) {
                    // Any failure in connecting, reading or writing only closes the loading dialog
                    // if present and prints the trace; no other result is reported.
                    if (activity.loadingDialog != null) {
                        activity.loadingDialog.dismiss();
                    }
                    e.printStackTrace();
                }
                break;

            default:
                // Load the emoji font metadata on the given executor
                EmojiFontLoader fontLoader = (EmojiFontLoader) target;
                LoadCallback loadCallback = (LoadCallback) payload;
                ThreadPoolExecutor executor = (ThreadPoolExecutor) destination;
                try {
                    EmojiConfig config = EmojiConfigFactory.create(fontLoader.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontRequestMetadataLoader metadataLoader = (FontRequestMetadataLoader) config.metadataLoader;
                    // The executor is assigned while synchronized on the loader's lock.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    config.metadataLoader.load(new ShutdownLoadCallback(loadCallback, executor));
                } catch (Throwable th) {
                    // Any failure, including the missing provider above, reaches the callback, and
                    // the executor is shut down so its threads end.
                    loadCallback.onFailed(th);
                    executor.shutdown();
                }
        }
    }
}
