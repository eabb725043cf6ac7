/*
 * A single Robolectric test that starts the local content server, launches the app through the
 * splash, waits until the list is filled and the loading dialog is gone, then prints each name and
 * url; nothing is asserted beyond waitFor's timeout.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app under Robolectric against the content stand-in and prints the main screen's list. */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        System.out.println("Content stand-in at " + AppHost.startContent());
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> main.adapter.getCount() > 0 && !main.progressDialog.isShowing());
        System.out.println("Main screen lists " + main.adapter.getCount() + " ringtones:");
        for (String[] ringtone : main.adapter.ringtones) {
            System.out.println("  " + ringtone[0] + "  <" + ringtone[1] + ">");
        }
    }
}
