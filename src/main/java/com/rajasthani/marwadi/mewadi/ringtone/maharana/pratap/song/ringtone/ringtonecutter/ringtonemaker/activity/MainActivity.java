/*
 * Runs the ringtone list screen. onCreate attaches a RingtoneAdapter to the ListView, turns a row
 * tap into a DetailActivity intent carrying that row's name and url, requests storage access when
 * it is missing, and starts loading through the no-internet dialog's reload path. The exit
 * dialog's buttons and the Retry button go through MainDialogClickListener with different kinds.
 * progressDialog and adapter are public so the fetch callbacks can dismiss the one and fill the
 * other.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import app.compat.CompatUtils;
import app.ringtone.RingtoneAdapter;
import app.ringtone.callbacks.DismissClickListener;
import app.ringtone.callbacks.MainDialogClickListener;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;

/**
 * Lists the ringtones of the content server. A tap opens DetailActivity; Back asks to exit.
 */
public class MainActivity extends Activity {
    /**
     * Not cancelable, so it stays up until RingtoneListState dismisses it after the list fetch
     * succeeds or fails.
     */
    public ProgressDialog progressDialog;
    public RingtoneAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getText(R.string.loading));
        progressDialog.setCancelable(false);
        adapter = new RingtoneAdapter();
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Each ringtone is a pair of name and url.
            String[] ringtone = adapter.ringtones.get(position);
            startActivity(new Intent(this, DetailActivity.class)
                    .putExtra("ringtoneName", ringtone[0])
                    .putExtra("ringtoneUrl", ringtone[1]));
        });
        // Downloads are saved to the public Downloads folder, which needs the storage grant.
        if (Build.VERSION.SDK_INT >= 23
                && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Only WRITE is checked, yet READ and WRITE are requested together; the user's answer
            // comes back through onRequestPermissionsResult.
            CompatUtils.requestActivityPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE});
        }
        // The reload of the no-internet dialog: fetches when online, else shows that dialog.
        new MainDialogClickListener(this, 2).onClick(null, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // An empty grantResults, as when the request is interrupted, counts as denied; only
            // the first entry is looked at.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            Toast.makeText(this, granted ? "Storage permission granted"
                    : "Storage permission denied: ringtones cannot be saved", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        // Cancelable by default, so Back or a tap outside also just closes this dialog.
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new MainDialogClickListener(this, 0))
                .setNeutralButton("Rate", new MainDialogClickListener(this, 1))
                .setNegativeButton("No", new DismissClickListener(0))
                .show();
    }

    public static void exitApp(MainActivity activity) {
        // finishAffinity finishes this activity and those below it in the task that share its
        // affinity, closing the app's screens.
        activity.finishAffinity();
    }

    public void rateApp() {
        // The store app's scheme first, the web page when no store app is installed.
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
        }
    }

    public void showNoInternetDialog() {
        // Not cancelable, so Retry is the only way out; it reruns the load, which either fetches
        // or shows a new dialog of this kind.
        new AlertDialog.Builder(this)
                .setTitle("No internet")
                .setMessage(getText(R.string.no_int))
                .setCancelable(false)
                .setPositiveButton("Retry", new MainDialogClickListener(this, 2))
                .show();
    }
}
