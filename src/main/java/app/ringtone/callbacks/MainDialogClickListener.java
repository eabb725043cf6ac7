/*
 * Handles MainActivity dialog buttons by actionType: 0 exits the app, 1 opens rating, and any
 * other value retries loading. The retry checks the network first. When online, it shows the
 * progress dialog and starts two threads that fetch ad settings and the ringtone list through kind
 * 3 DispatchTask objects, each reporting to its own state object. Otherwise it shows the
 * no-internet dialog.
 */
package app.ringtone.callbacks;

import android.content.DialogInterface;

import state.AdSettingsState;
import state.RingtoneListState;

import data.NetworkUtils;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity, int actionType) {
        this.actionType = actionType;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0:
                MainActivity.exitApp(this.activity);
                break;
            case 1:
                this.activity.rateApp();
                break;
            default:
                // The network check comes first, so no thread or progress dialog is started while
                // offline.
                if (NetworkUtils.isOnline(this.activity)) {
                    this.activity.progressDialog.show();
                    // Each config file is fetched on its own background thread.
                    NetworkUtils.instance();
                    AdSettingsState adSettingsState = new AdSettingsState(8, this.activity);
                    new Thread(new DispatchTask("ad_settings.json", 3, adSettingsState)).start();
                    NetworkUtils.instance();
                    RingtoneListState ringtoneListState = new RingtoneListState(9, this.activity);
                    new Thread(new DispatchTask("ringtones.json", 3, ringtoneListState)).start();
                } else {
                    this.activity.showNoInternetDialog();
                }
                break;
        }
    }
}
