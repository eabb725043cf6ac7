/*
 * Hands a fetched ad settings body to the UI thread as a DispatchTask of kind 1; a failed fetch is
 * only logged, so ConfigManager keeps its all-off AdConfig and the interstitial load is skipped.
 */
package state;

import android.app.Activity;
import android.util.Log;

import app.ringtone.callbacks.DispatchTask;

import data.FetchCallback;

/**
 * Receives ad_settings.json; DispatchTask kind 1 parses it on the UI thread.
 */
public final class AdSettingsState implements FetchCallback {
    public final int kind;
    public final Object activity;

    public AdSettingsState(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        ((Activity) activity).runOnUiThread(new DispatchTask(this, 1, response));
    }

    @Override
    public void onError(String message) {
        Log.e("Ringtone", "Failed to fetch the ad settings: " + message);
    }
}
