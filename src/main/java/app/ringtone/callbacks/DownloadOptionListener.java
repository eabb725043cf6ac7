/*
 * Runs the save and share rows of the download menu. Each reads the ringtone URL and name from the
 * activity's launching intent, shows a non-cancelable loading dialog with a progress bar of
 * maximum 100 stored in activity.loadingDialog, and starts a background thread for the download.
 * Mode 0 saves through RingtoneSaveRunnable; any other mode shares, reusing a file already under
 * Downloads or fetching it first with DownloadRunnable. The menu dialog closes in every case.
 */
package app.ringtone.callbacks;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import java.io.File;

import dialogs.DialogBuilder;
import dialogs.LoadingDialog;

public final class DownloadOptionListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;
    public final Dialog dialog;

    public DownloadOptionListener(DetailActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }


    @Override
    final public void onClick(View view) {
        final Dialog dialog = this.dialog;
        final DetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                String _link = activity.getIntent().getStringExtra("ringtoneUrl");
                String _name = activity.getIntent().getStringExtra("ringtoneName");
                // Both extras must be non-null and non-empty; otherwise nothing is downloaded and
                // only the menu closes.
                if (_link != null && !_link.isEmpty() && _name != null && !_name.isEmpty()) {
                    DialogBuilder builder = new DialogBuilder(activity);
                    builder.title = activity.getText(R.string.loading);
                    builder.content = activity.getText(R.string.wait_warn);
                    builder.progress(100, false);
                    builder.cancelable = false;
                    builder.canceledOnTouchOutside = false;
                    // Kept on the activity so the worker thread's progress and completion
                    // runnables can reach the same dialog.
                    activity.loadingDialog = new LoadingDialog(builder);
                    activity.loadingDialog.show();

                    new Thread(new RingtoneSaveRunnable(activity, _link, _name, 0)).start();
                }
                dialog.dismiss();
                break;

                default:
                    String _url = activity.getIntent().getStringExtra("ringtoneUrl");
                    String _title = activity.getIntent().getStringExtra("ringtoneName");
                    // Strips characters not allowed in file names, e.g. "Song: A/B?" becomes "Song
                    // AB"; a null title stays null and skips the share.
                    String cleanTitle = _title == null ? null : _title.replaceAll("[:|\\\\/*?\"<>]", "").replaceAll("[\\n\\r]", "");
                    if (_url != null && cleanTitle != null) {
                        // The folder under public Downloads is named after the app_name text
                        // before its first hyphen, trimmed, so "Ringtones - Maker" gives
                        // Downloads/Ringtones. RingtoneSaveRunnable mode 0 writes to the same
                        // folder under the same cleaned name, so a saved ringtone is shared
                        // without a new download.
                        File downloadPath = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getString(R.string.app_name).split("-")[0].trim());
                        if (!downloadPath.exists()) {
                            downloadPath.mkdirs();
                        }
                        File _destFile = new File(downloadPath, cleanTitle.replaceAll("[:|\\\\/*?\"<>]", "").replaceAll("[\\n\\r]", "") + ".mp3");

                        if (_destFile.exists()) {
                            activity.shareFile(_destFile);
                        } else {
                            DialogBuilder builder = new DialogBuilder(activity);
                            builder.title = activity.getText(R.string.loading);
                            builder.content = activity.getText(R.string.wait_warn);
                            builder.progress(100, false);
                            builder.cancelable = false;
                            builder.canceledOnTouchOutside = false;
                            activity.loadingDialog = new LoadingDialog(builder);
                            activity.loadingDialog.show();

                            new Thread(new DownloadRunnable(activity, _url, _destFile, 0)).start();
                        }
                    }
                    dialog.dismiss();
                    break;
        }
    }
}
