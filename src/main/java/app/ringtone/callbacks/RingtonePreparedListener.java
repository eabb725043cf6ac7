/*
 * Starts playback as soon as the MediaPlayer is prepared, switches the button to pause, closes the
 * progress dialog and begins progress updates.
 */
package app.ringtone.callbacks;

import android.media.MediaPlayer;

import tasks.ProgressUpdater;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class RingtonePreparedListener implements MediaPlayer.OnPreparedListener {
    public final DetailActivity activity;

    public RingtonePreparedListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        mp.start();
        this.activity.isPlaying = true;
        this.activity.playButton.setImageResource(R.drawable.ic_pause);
        this.activity.progressDialog.dismiss();
        // The seek bar maximum is the duration in milliseconds, the same unit seekTo uses, so
        // progress values map straight to positions; a 30 s ringtone gives a max of 30000.
        this.activity.seekBar.setMax(mp.getDuration());
        this.activity.progressUpdater = new ProgressUpdater(10, this.activity);
        this.activity.handler.postDelayed(this.activity.progressUpdater, 0L);
    }
}
