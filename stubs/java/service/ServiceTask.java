// Stand-in for the store library's review request: the review info is the store app's page for this app.
package service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;

import review.ReviewRequestCallback;
import tasks.ResultSource;

public final class ServiceTask implements Runnable {
    public final ServiceConnector connector;
    public final ResultSource source;
    public final ResultSource completion;
    public final ReviewRequestCallback callback;

    public ServiceTask(ServiceConnector connector, ResultSource source, ResultSource completion, ReviewRequestCallback callback) {
        this.connector = connector;
        this.source = source;
        this.completion = completion;
        this.callback = callback;
    }

    /**
     * Unlike the library's request, this run contacts no store service and ignores source and
     * completion.
     */
    @Override
    public void run() {
        Intent page = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + callback.client.packageName))
                .setPackage("com.android.vending");
        callback.onReviewInfo(PendingIntent.getActivity(connector.context, 0, page, PendingIntent.FLAG_IMMUTABLE));
    }
}
