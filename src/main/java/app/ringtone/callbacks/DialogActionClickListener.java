/*
 * Handles a click on a dialog button by switching on kind, which also decides what target must be.
 * Kind 0 shows MainActivity's progress dialog and starts two downloads, ad settings and the
 * ringtone list. Each runs on its own new thread as a kind 3 DispatchTask whose state object
 * receives the result, and the two can finish in either order. Kind 1 dismisses the dialog and
 * finishes MainActivity. Any other kind treats target as a DetailActivity and plays the ringtone
 * only when the device is online, otherwise showing the no-internet dialog.
 */
package app.ringtone.callbacks;

import android.content.DialogInterface;

import state.AdSettingsState;
import state.RingtoneListState;

import data.NetworkUtils;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

public final class DialogActionClickListener
        implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Must match kind: a RingtoneListState for kinds 0 and 1, and a DetailActivity for any other
     * kind; a mismatch fails with ClassCastException in onClick.
     */
    public final Object target;

    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) ((RingtoneListState) obj).activity;
                mainActivity.progressDialog.show();
                // Each config file is fetched on its own background thread.
                NetworkUtils.instance();
                AdSettingsState adSettingsState = new AdSettingsState(8, mainActivity);
                new Thread(new DispatchTask("ad_settings.json", 3, adSettingsState)).start();
                NetworkUtils.instance();
                RingtoneListState listState = new RingtoneListState(9, mainActivity);
                new Thread(new DispatchTask("ringtones.json", 3, listState)).start();
                break;
            case 1:
                RingtoneListState ringtoneListState = (RingtoneListState) obj;
                dialogInterface.dismiss();
                ((MainActivity) ringtoneListState.activity).finish();
                break;
            default:
                DetailActivity detailActivity = (DetailActivity) obj;
                if (NetworkUtils.isOnline(detailActivity)) {
                    detailActivity.playRingtone();
                } else {
                    detailActivity.showNoInternetDialog();
                }
                break;
        }
    }
}
