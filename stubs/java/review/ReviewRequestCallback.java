// Stand-in for the store library's review request callback: completes the request with the review info.
package review;

import tasks.ResultSource;

public final class ReviewRequestCallback {
    public final ReviewClient client;
    public final ResultSource source;
    public final ResultSource completion;

    public ReviewRequestCallback(ReviewClient client, ResultSource source, ResultSource completion) {
        this.client = client;
        this.source = source;
        this.completion = completion;
    }

    public void onReviewInfo(Object reviewInfo) {
        source.result.setResult(reviewInfo);
    }
}
