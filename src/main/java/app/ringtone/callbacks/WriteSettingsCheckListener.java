/*
 * On click, downloads the ringtone when the app may modify system settings, otherwise shows a
 * dialog whose OK button opens the system screen to grant that permission. The dialog passed in is
 * closed in both cases.
 */
package app.ringtone.callbacks;

import android.app.Dialog;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class WriteSettingsCheckListener implements View.OnClickListener {
    public final DetailActivity activity;
    public final Dialog dialog;

    public WriteSettingsCheckListener(DetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Before API 23 this permission is granted at install, so canWrite is checked only from
        // API 23 on, where the user must grant it in system settings.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.activity)) {
            this.activity.downloadRingtone();
        } else {
            builders.DialogBuilder alertBuilder = new builders.DialogBuilder(this.activity);
            ui.DialogParams alert = alertBuilder.params;
            alert.title = "Permission Required";
            alert.message =
                    "Grant permission to set the ringtone. This app needs access to modify system settings.";
            ManageWriteSettingsClickListener okListener =
                    new ManageWriteSettingsClickListener(this.activity);
            alert.positiveText = "OK";
            alert.positiveListener = okListener;
            alert.negativeText = "Cancel";
            // Cancel has no listener, so it triggers no action of its own here.
            alert.negativeListener = null;
            alertBuilder.create().show();
        }
        this.dialog.dismiss();
    }
}
