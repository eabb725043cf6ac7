/*
 * Drives the single-ringtone screen. onCreate wires the title, buttons and seek bar to listener
 * objects told apart by small kind numbers, starts an interstitial load when the ad config allows
 * it, and goes through the no-internet dialog's retry path so playback starts only when online.
 * playRingtone streams the URL into a fresh MediaPlayer whose prepared and completion listeners
 * take over from there. The public fields are how those listeners, ProgressUpdater and the save
 * runnable reach the player, seek bar, handler and dialogs. onDestroy empties the handler queue
 * before releasing the player.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import admob.AdRequest;
import admob.AdRequestBuilder;
import admob.InterstitialAd;

import app.ringtone.callbacks.DetailMenuListener;
import app.ringtone.callbacks.DialogActionClickListener;
import app.ringtone.callbacks.InterstitialAdListener;
import app.ringtone.callbacks.RingtoneCompletionListener;
import app.ringtone.callbacks.RingtonePreparedListener;
import app.ringtone.callbacks.RingtoneSaveRunnable;
import app.ringtone.callbacks.RingtoneSeekListener;

import config.AdConfig;
import data.ConfigManager;
import dialogs.DialogBuilder;
import dialogs.LoadingDialog;
import tasks.ProgressUpdater;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;

import java.io.File;
import java.io.IOException;

/**
 * Plays one ringtone (extras ringtoneUrl and ringtoneName) and offers download, share and set as
 * ringtone through the download menu.
 */
public class DetailActivity extends Activity {
    /**
     * Null until playRingtone runs, so while offline it stays null through every failed retry.
     */
    public MediaPlayer player;
    /**
     * Tracked beside player.isPlaying(); ProgressUpdater reposts itself only while this is true,
     * so clearing it ends the 100 ms seek-bar loop.
     */
    public boolean isPlaying;
    public ImageView playButton;
    public SeekBar seekBar;
    /**
     * Bound to the main looper so runnables posted by the listener objects update views on the UI
     * thread.
     */
    public Handler handler;
    public ProgressUpdater progressUpdater;
    public ProgressDialog progressDialog;
    public LoadingDialog loadingDialog;
    /**
     * While this is null, finishWithAds finishes the screen directly instead of showing an ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("ringtoneName"));
        playButton = (ImageView) findViewById(R.id.play);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        handler = new Handler(Looper.getMainLooper());
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getText(R.string.loading));
        findViewById(R.id.store).setOnClickListener(new DetailMenuListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new DetailMenuListener(this, 1));
        playButton.setOnClickListener(new DetailMenuListener(this, 2));
        findViewById(R.id.menu).setOnClickListener(new DetailMenuListener(this, 3));
        seekBar.setOnSeekBarChangeListener(new RingtoneSeekListener(this));
        AdConfig adConfig = ConfigManager.instance().adConfig;
        // ConfigManager starts with a blank AdConfig whose flags are all false, so no load is
        // attempted before the ad settings have been parsed.
        if (adConfig.admobInterstitial) {
            InterstitialAd.load(this, adConfig.admobInterstitialAdId, new AdRequest(new AdRequestBuilder(17)), new InterstitialAdListener(this));
        }
        // The retry of the no-internet dialog: plays when online, else shows that dialog.
        new DialogActionClickListener(2, this).onClick(null, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ProgressUpdater posts are dropped first, so none reads the position of a player
        // released on the next lines.
        handler.removeCallbacksAndMessages(null);
        // The player is still null when the screen closes before ever getting online.
        if (player != null) {
            player.release();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly, so a loaded interstitial gets shown first.
        finishWithAds(this);
    }

    public void playRingtone() {
        // Stays up while the stream prepares; the catch below dismisses it because no prepared
        // callback follows a failed setDataSource.
        progressDialog.show();
        player = new MediaPlayer();
        player.setOnPreparedListener(new RingtonePreparedListener(this));
        player.setOnCompletionListener(new RingtoneCompletionListener(this));
        try {
            player.setDataSource(getIntent().getStringExtra("ringtoneUrl"));
            // prepareAsync returns at once; the prepared listener runs later on, once the stream
            // is ready.
            player.prepareAsync();
        } catch (IOException e) {
            progressDialog.dismiss();
            e.printStackTrace();
        }
    }

    public void showNoInternetDialog() {
        // Not cancelable, so Retry is the only way out; it reruns onCreate's online check and may
        // show this dialog again.
        new AlertDialog.Builder(this)
                .setTitle("No internet")
                .setMessage(getText(R.string.no_int))
                .setCancelable(false)
                .setPositiveButton("Retry", new DialogActionClickListener(2, this))
                .show();
    }

    public void downloadRingtone() {
        DialogBuilder builder = new DialogBuilder(this);
        builder.title = getText(R.string.loading);
        builder.content = getText(R.string.wait_warn);
        builder.progress(100, false);
        builder.cancelable = false;
        builder.canceledOnTouchOutside = false;
        loadingDialog = new LoadingDialog(builder);
        loadingDialog.show();
        // Network and file work run on a separate thread, leaving the UI thread free while
        // loadingDialog is shown.
        new Thread(new RingtoneSaveRunnable(this, getIntent().getStringExtra("ringtoneUrl"),
                getIntent().getStringExtra("ringtoneName"), 1)).start();
    }

    public void shareFile(File file) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("audio/mpeg")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        // createChooser makes the system picker appear even when a single app could take the send.
        startActivity(Intent.createChooser(intent, "Share ringtone"));
    }

    // The loaded interstitial is shown first and its dismissal finishes the screen.
    public static void finishWithAds(DetailActivity activity) {
        if (activity.interstitialAd != null) {
            activity.interstitialAd.show(activity);
        } else {
            activity.finish();
        }
    }
}
