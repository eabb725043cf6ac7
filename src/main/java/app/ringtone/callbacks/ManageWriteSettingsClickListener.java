/*
 * Opens the system screen where the user grants this package permission to modify system settings,
 * passing a package: URI so that screen opens for this app.
 */
package app.ringtone.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class ManageWriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final DetailActivity activity;

    public ManageWriteSettingsClickListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.parse("package:" + this.activity.getPackageName()));
        // Request code 101 is what DetailActivity receives in onActivityResult when the user
        // returns.
        this.activity.startActivityForResult(intent, 101);
    }
}
