/*
 * Posts a TaskRunner of kind 3 to the main thread's Handler with a 2000 ms delay, keeping the
 * splash layout up for those two seconds; the tests idle the looper for three seconds to get past
 * it.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunner;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;

/**
 * Launcher screen: shows the splash, then TaskRunner kind 3 hands over to MainActivity.
 */
public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunner(3, this), 2000L);
    }
}
