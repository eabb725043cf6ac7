package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.ListView;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import data.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import server.ContentServer;

/** The host's part of a run: the content stand-in, starting activities, the main thread's loop. */
public final class AppHost {
    /**
     * Static, so one content server serves every test in the JVM; it is started lazily.
     */
    public static HttpServer server;

    // Starts the content stand-in once and points the app's fetch at it.
    public static String startContent() throws IOException {
        if (server == null) {
            // Port 0 lets the system pick a free port, and baseUrl reports the port chosen.
            server = ContentServer.start(new File("stubs/content"), 0);
        }
        // Set on every call, even when the server already runs, so each test starts from the
        // shared server's URL.
        System.setProperty("ringtone.content.url", ContentServer.baseUrl(server));
        return ContentServer.baseUrl(server);
    }

    // Launches SplashActivity, lets it hand over and starts the MainActivity it asks for.
    public static MainActivity launchMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds covers the splash's 2000 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Robolectric records the started intent without launching it, so MainActivity is built by
        // hand from it.
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    public static DetailActivity launchDetail(int index) throws InterruptedException {
        return Robolectric.buildActivity(DetailActivity.class, detailIntent(index)).setup().get();
    }

    // Taps the ringtone at the index in the main list once the list and the ad config are in;
    // the player may play its URL for two seconds.
    public static Intent detailIntent(int index) throws InterruptedException {
        MainActivity main = launchMain();
        // A non-null admobAppId marks the ad config as parsed; without it the detail screen would
        // read an all-off config.
        waitFor(() -> main.adapter.getCount() > index && ConfigManager.instance().adConfig.admobAppId != null);
        shadowOf((ListView) main.findViewById(R.id.list)).performItemClick(index);
        Intent detail = shadowOf(main).getNextStartedActivity();
        // The shadow player prepares only data sources it has info for: here a 2000 ms duration
        // and a 0 ms preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(detail.getStringExtra("ringtoneUrl")),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        return detail;
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    // Presses a dialog's button; its listener runs on the main thread's queue.
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The click posts the button's listener, so the main looper is idled to run it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Runs the main thread's queue until the condition holds; fails after ten seconds.
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms make up the ten seconds. Each round drains the main queue so that
        // posted results land.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Assert.assertTrue("timed out", condition.getAsBoolean());
    }
}
