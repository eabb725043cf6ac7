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
        int i = DetailActivity.DEFAULT_FLAG;
        // Below API 23 no runtime grant for writing system settings exists, so the download starts
        // directly.
        if (Build.VERSION.SDK_INT < 23 || Settings.System.canWrite(this.activity)) {
            this.activity.downloadRingtone();
        } else {
            A.c alertBuilder = new A.c(this.activity);
            e.e_2 alert = (e.e_2) alertBuilder.b;
            alert.d = "Permission Required";
            alert.f =
                    "Grant permission to set the ringtone. This app needs access to modify system settings.";
            ManageWriteSettingsClickListener okListener =
                    new ManageWriteSettingsClickListener(this.activity);
            alert.g = "OK";
            alert.h = okListener;
            alert.i = "Cancel";
            // With a null listener, Cancel only closes the alert.
            alert.j = null;
            alertBuilder.b().show();
        }
        // The chooser dialog is closed in both paths, whether the download starts or permission is
        // requested.
        this.dialog.dismiss();
    }
}
