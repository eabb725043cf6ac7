/*
 * Runs on the UI thread after a ringtone job finishes. Mode 0 follows setting the default
 * ringtone: it shows a bottom alert, then requests an in-app review, either posting a request task
 * to the review service's handler or, with no service, building an already-failed result; both
 * paths end in the same CompletionListener. Mode 1 follows a save to Downloads: it closes the
 * loading dialog and shows a saved alert. Any other mode calls DetailActivity.finishWithAds.
 */
package app.ringtone.callbacks;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.common.api.Status;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import java.util.HashMap;
import java.util.Locale;

import alerts.AlertBuilder;
import banner.AlertView;
import common.CompletionListener;
import common.Logger;
import errors.ReviewErrors;
import review.ReviewClient;
import review.ReviewException;
import review.ReviewRequestCallback;
import service.ServiceConnector;
import service.ServiceTask;
import tasks.PendingResult;
import tasks.ResultSource;

public final class ReviewMessageRunnable implements Runnable {
    public final int mode;
    public final DetailActivity activity;

    public ReviewMessageRunnable(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        final DetailActivity activity = this.activity;
        switch (mode) {
            case 0: {
                final AlertBuilder builder = new AlertBuilder(activity);
                // The builder exposes the view it will show as target; its fields are set before
                // show is called.
                final AlertView alertView = (AlertView) builder.target;
                alertView.title = activity.getString(R.string.alert_title);
                alertView.text = activity.getString(R.string.ringtone_set);
                alertView.gravity = Gravity.BOTTOM;
                alertView.backgroundColor = R.color.alert_background;
                // Only mode 0 sets a display time, 3000 ms; mode 1 keeps the builder's default.
                alertView.duration = 3000L;
                builder.show();

                // Ask for an in-app review, preferring the application context
                Context applicationContext = activity.getApplicationContext();
                Context context = applicationContext == null ? activity : applicationContext;
                final ReviewClient client = new ReviewClient(context);
                // This holder, not the bare client, is what the completion listener below
                // receives.
                final AlertBuilder reviewHolder = new AlertBuilder(client);
                final ReviewClient manager = (ReviewClient) reviewHolder.target;
                Object[] logArgs = {manager.packageName};
                Logger logger = ReviewClient.logger;
                logger.info("requestInAppReview (%s)", logArgs);
                ServiceConnector connector = manager.service;
                PendingResult request;
                if (connector == null) {
                    // No review service available: fail the request with error code -1
                    Object[] noArgs = new Object[0];
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        Log.e("PlayCore",
                                Logger.format(logger.tag,
                                "Play Store app is either not installed or not the official version", noArgs));
                    }
                    Locale locale = Locale.getDefault();
                    Integer errorCode = -1;
                    HashMap errorNames = ReviewErrors.names;
                    // The message is "Review Error(-1): " followed by the name and reference
                    // anchor that ReviewErrors holds for -1, or by nothing when -1 is not in its
                    // table.
                    String message = String.format(locale, "Review Error(%d): %s", errorCode,
                            !errorNames.containsKey(errorCode) ? ""
                            : (String) errorNames.get(errorCode)
                            + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                            + (String) ReviewErrors.anchors.get(errorCode) + ")");
                    // Wrapped in ReviewException, this status makes request complete as failed, so
                    // the listener added below still runs.
                    Status status = new Status(-1, message, null, null);
                    ReviewException exception = new ReviewException(status);
                    request = new PendingResult();
                    request.setException(exception);
                } else {
                    // The same source fills both source roles; request is its result, which the
                    // posted task and callback complete later.
                    ResultSource source = new ResultSource();
                    ReviewRequestCallback callback = new ReviewRequestCallback(manager, source, source);
                    ServiceTask task = new ServiceTask(connector, source, source, callback);
                    connector.getHandler().post(task);
                    request = source.result;
                }
                // Attached after either branch, so both the real request and the pre-failed one
                // reach CompletionListener mode 2 with the review holder.
                request.addOnCompleteListener(new CompletionListener(activity, 2, reviewHolder));
                break;
            }

            case 1: {
                // Mode 1 closes the dialog here; mode 0 relies on the worker having closed it
                // before posting.
                activity.loadingDialog.dismiss();
                final AlertBuilder builder = new AlertBuilder(activity);
                final AlertView alertView = (AlertView) builder.target;
                alertView.title = activity.getString(R.string.alert_title);
                alertView.text = activity.getString(R.string.download_saved);
                alertView.gravity = Gravity.BOTTOM;
                alertView.backgroundColor = R.color.alert_background;
                builder.show();
                break;
            }

            default:
                DetailActivity.finishWithAds(activity);
        }
    }
}
