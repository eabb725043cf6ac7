package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import server.ContentServer;

/** The host's part of a run: the content stand-in, starting activities, the main thread's loop. */
public final class AppHost {
    public static HttpServer server;

    // Starts the content stand-in once and points the app's fetch at it.
    public static String startContent() throws IOException {
        if (server == null) {
            server = ContentServer.start(new File("stubs/content"), 0);
        }
        System.setProperty("ringtone.content.url", ContentServer.baseUrl(server));
        return ContentServer.baseUrl(server);
    }

    // Launches SplashActivity, lets it hand over and starts the MainActivity it asks for.
    public static MainActivity launchMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    // Runs the main thread's queue until the condition holds, for at most ten seconds.
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
