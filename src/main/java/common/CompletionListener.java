/*
 * Consumes a PendingResult: when exception is set it logs a warning under the Review tag and
 * stops; otherwise it casts result to a PendingIntent and sends it, logging a warning if that
 * intent was cancelled.
 */
package common;

import android.app.PendingIntent;
import android.util.Log;

import alerts.AlertBuilder;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import java.util.function.Consumer;

import tasks.PendingResult;

/**
 * Called when the in-app review request completes: its result launches the review flow, a
 * failure is logged.
 */
public final class CompletionListener implements Consumer<PendingResult> {
    public final DetailActivity activity;
    public final int kind;
    public final AlertBuilder holder;

    public CompletionListener(DetailActivity activity, int kind, AlertBuilder holder) {
        this.activity = activity;
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void accept(PendingResult request) {
        if (request.exception != null) {
            Log.w("Review", "In-app review request failed", request.exception);
            return;
        }
        try {
            ((PendingIntent) request.result).send();
        } catch (PendingIntent.CanceledException e) {
            Log.w("Review", "Review flow could not start", e);
        }
    }
}
