package data;

/**
 * Receives the body of a file fetched by DispatchTask kind 3, or the error's message.
 */
public interface FetchCallback {
    /**
     * Implementations hand UI work to runOnUiThread themselves, so these methods may be called off
     * the UI thread.
     */
    void onSuccess(String response);

    void onError(String message);
}
