/*
 * Posted to the UI thread by the download workers to set the shared loading dialog's progress.
 * Modes 0, 1 and 2 come from different download paths but all do the same.
 */
package app.ringtone.callbacks;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class ProgressUpdateRunnable implements Runnable {
    public final int mode;
    public final DetailActivity activity;
    public final int progress;

    public ProgressUpdateRunnable (DetailActivity activity, int progress, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progress = progress;
    }

    @Override
    final public void run() {
        switch (mode) {
            case 0:
                // Relies on the worker's caller having set activity.loadingDialog before starting
                // the thread.
                activity.loadingDialog.setProgress(progress);
                break;

            case 1:
                activity.loadingDialog.setProgress(progress);
                break;

            default:
                activity.loadingDialog.setProgress(progress);
        }
    }
}
