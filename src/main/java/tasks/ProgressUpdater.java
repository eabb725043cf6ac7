package tasks;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

/**
 * Moves the seek bar to the player's position, and again every 100 ms while it plays.
 */
public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final DetailActivity activity;

    public ProgressUpdater(int kind, DetailActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The seek bar's max is the duration in ms (2000 in the tests), so the position maps one
        // to one onto progress.
        activity.seekBar.setProgress(activity.player.getCurrentPosition());
        if (activity.isPlaying) {
            // Reposts only while isPlaying. A pause ends the loop, so resuming playback must post
            // it again.
            activity.handler.postDelayed(this, 100L);
        }
    }
}
