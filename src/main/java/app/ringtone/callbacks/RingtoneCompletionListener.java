/*
 * Resets the detail screen when playback ends: the player is rewound to the start, the state shows
 * not playing with a play icon, and a new ProgressUpdater is posted at once.
 */
package app.ringtone.callbacks;

import android.media.MediaPlayer;

import tasks.ProgressUpdater;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

public final class RingtoneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final DetailActivity activity;

    public RingtoneCompletionListener(DetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        this.activity.player.seekTo(0);
        this.activity.isPlaying = false;
        this.activity.playButton.setImageResource(R.drawable.ic_play);
        // The field is replaced before posting so that removeCallbacks in the seek listener
        // targets the updater actually queued.
        this.activity.progressUpdater = new ProgressUpdater(10, this.activity);
        this.activity.handler.postDelayed(this.activity.progressUpdater, 0L);
    }
}
