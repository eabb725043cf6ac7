/*
 * Links the seek bar to the player: user drags move the playback position, and the posted
 * ProgressUpdater is removed while the thumb is held and replaced by a fresh one on release.
 */
package app.ringtone.callbacks;

import android.widget.SeekBar;

import tasks.ProgressUpdater;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class RingtoneSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final DetailActivity activity;

    public RingtoneSeekListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Changes made by code come with fromUser false and are ignored, so only touch moves the
        // player.
        if (fromUser) {
            this.activity.player.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        this.activity.handler.removeCallbacks(this.activity.progressUpdater);
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.progressUpdater = new ProgressUpdater(10, this.activity);
        this.activity.handler.postDelayed(this.activity.progressUpdater, 0L);
    }
}
