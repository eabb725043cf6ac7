package state;

import app.ringtone.callbacks.DispatchTask;
import app.tasks.TaskRunner;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

import data.FetchCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives ringtones.json, an array of {"name", "url"} objects. The list goes to the adapter
 * through DispatchTask kind 2; a failed fetch or parse shows TaskRunner kind 2's error dialog.
 */
public final class RingtoneListState implements FetchCallback {
    public final int kind;
    public final Object activity;

    public RingtoneListState(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onSuccess(String response) {
        // Built completely before anything is posted, so a bad entry partway through leaves the
        // adapter untouched rather than half filled.
        ArrayList<String[]> ringtones = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(response);
            for (int i = 0; i < array.length(); i++) {
                JSONObject ringtone = array.getJSONObject(i);
                // getString throws JSONException when name or url is missing, so one incomplete
                // object sends the whole list to onError.
                ringtones.add(new String[]{ringtone.getString("name"), ringtone.getString("url")});
            }
        } catch (JSONException e) {
            onError(e.getMessage());
            return;
        }
        MainActivity mainActivity = (MainActivity) activity;
        mainActivity.runOnUiThread(new DispatchTask(this, 2, ringtones));
        mainActivity.progressDialog.dismiss();
    }

    @Override
    public void onError(String message) {
        MainActivity mainActivity = (MainActivity) activity;
        // The error dialog is posted to the UI thread, since this callback may be called from
        // elsewhere.
        mainActivity.runOnUiThread(new TaskRunner(2, this));
        mainActivity.progressDialog.dismiss();
    }
}
