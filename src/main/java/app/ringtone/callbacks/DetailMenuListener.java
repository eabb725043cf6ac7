/*
 * Handles taps on the detail screen's controls, with one listener per control and the mode given
 * at construction choosing the action. Mode 0 opens the app's store page, 1 acts as back, 2
 * toggles playback through the activity's player, isPlaying flag and play button, and any other
 * value opens a bottom dialog whose rows pass the activity and that dialog on to further
 * listeners. All state it reads or changes lives on the shared DetailActivity; the listener keeps
 * only its mode and activity.
 */
package app.ringtone.callbacks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import data.NetworkUtils;

public final class DetailMenuListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 reaches the download menu.
     */
    public final int mode;
    public final DetailActivity activity;

    public DetailMenuListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    final public void onClick(View view) {
        final DetailActivity activity = this.activity;
        switch (mode) {
            case 0:
                try {
                    // The web store page is tried first; its id is this app's package name, so the
                    // link always points at the running app.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    // Fall back to the store app's own URI scheme
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK));
                }

                break;

            case 1:
                activity.onBackPressed();
                break;

            case 2:
                // With no player, the tap does nothing, so the flag and the icon keep their
                // current values.
                if (activity.player != null) {
                    // isPlaying tracks whether the player is playing. False means start and show the
                    // pause icon; true means pause and show the play icon. The flag and the icon
                    // must change together.
                    if (!activity.isPlaying) {
                        activity.player.start();
                        activity.isPlaying = true;
                        activity.playButton.setImageResource(R.drawable.ic_pause);
                    } else {
                        activity.player.pause();
                        activity.isPlaying = false;
                        activity.playButton.setImageResource(R.drawable.ic_play);
                    }
                }
                break;

            default:
                // When offline, the tap only shows a short toast and the menu is never built.
                if (NetworkUtils.isOnline(activity)) {
                    final Dialog bottomSheetDialog = new Dialog(activity);
                    bottomSheetDialog.setContentView(R.layout.download_menu);
                    // Full width, wrap-content height and bottom gravity make the plain Dialog sit
                    // along the bottom edge; the transparent background lets the layout's own
                    // shape show.
                    bottomSheetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
                    bottomSheetDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                    bottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    final LinearLayout btnSetRingtone = (LinearLayout) bottomSheetDialog.findViewById(R.id.al_ringtone);
                    final LinearLayout btnDownload = (LinearLayout) bottomSheetDialog.findViewById(R.id.al_file_download);

                    final LinearLayout shareRingtone = (LinearLayout) bottomSheetDialog.findViewById(R.id.al_share);
                    final LinearLayout btnClose = (LinearLayout) bottomSheetDialog.findViewById(R.id.al_close);

                    // Every row's listener gets the same dialog so it can dismiss it; download and
                    // share reuse DownloadOptionListener with modes 0 and 1, and mode 1 takes its
                    // share branch.
                    btnSetRingtone.setOnClickListener(new WriteSettingsCheckListener(activity, bottomSheetDialog));
                    btnDownload.setOnClickListener(new DownloadOptionListener(activity, bottomSheetDialog, 0));
                    shareRingtone.setOnClickListener(new DownloadOptionListener(activity, bottomSheetDialog, 1));
                    btnClose.setOnClickListener(v -> bottomSheetDialog.dismiss());
                    bottomSheetDialog.show();
                } else {
                    Toast.makeText(activity, R.string.no_int, Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
