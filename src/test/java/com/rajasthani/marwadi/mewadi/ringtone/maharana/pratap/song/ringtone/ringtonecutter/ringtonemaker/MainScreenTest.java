/*
 * End-to-end Robolectric tests of the main ringtone screen against content that AppHost serves
 * from a local base URL. Each test starts that content and resets the shared ad config before
 * launching MainActivity. It then drives the screen through dialogs, back presses, permission
 * results or list clicks, and checks the resulting adapter rows, views, dialogs, toasts or started
 * intents.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.ringtone.callbacks.DispatchTask;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

import config.AdConfig;
import data.ConfigManager;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import state.AdSettingsState;
import state.RingtoneListState;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Base URL of the served content. Expected ringtone URLs are built by appending file names to
     * it.
     */
    String base;

    @Before
    public void startContent() throws Exception {
        base = AppHost.startContent();
        // ConfigManager.instance() is shared, so a new AdConfig keeps values parsed in one test
        // out of the next.
        ConfigManager.instance().adConfig = new AdConfig();
    }

    @Test
    public void splashHandsOverToTheListOfServedRingtonesAndBanners() throws Exception {
        MainActivity main = AppHost.launchMain();
        assertTrue(ShadowDialog.getShownDialogs().contains(main.progressDialog));
        LinearLayout ads = main.findViewById(R.id.adViewContainer);
        // Waits until both served ringtones are listed and both banner views have been added to
        // the container.
        AppHost.waitFor(() -> main.adapter.getCount() == 2 && ads.getChildCount() == 2);
        assertEquals("Maharana Pratap", main.adapter.ringtones.get(0)[0]);
        // Spaces in the served file name are percent-encoded in the stored URL.
        assertEquals(base + "Padharo%20Mhare%20Des.mp3", main.adapter.ringtones.get(1)[1]);
        assertFalse(main.progressDialog.isShowing());
        // The interstitial id comes from the served ad config, which shows the config fetch was
        // applied.
        assertEquals("local-admob-interstitial", ConfigManager.instance().adConfig.admobInterstitialAdId);
        assertTrue(ads.getChildAt(0) instanceof admob.AdView);
        assertTrue(ads.getChildAt(1) instanceof com.facebook.ads.AdView);
        assertEquals(View.VISIBLE, ads.getVisibility());
    }

    @Test
    public void fetchErrorRetryFetchesAgain() throws Exception {
        // Points the ringtone fetch at a path that is not served. The property is restored to base
        // before retry, so the retried fetch fills the list.
        System.setProperty("ringtone.content.url", base + "missing/");
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing());
        assertEquals("Error", shadowOf(AppHost.latestDialog()).getTitle().toString());
        System.setProperty("ringtone.content.url", base);
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> main.adapter.getCount() == 2);
    }

    @Test
    public void fetchErrorCancelClosesTheMainScreen() throws Exception {
        // Nothing listens on port 1, so the fetch fails and the error dialog appears.
        System.setProperty("ringtone.content.url", "http://localhost:1/");
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> AppHost.latestDialog() != null && AppHost.latestDialog().isShowing());
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(AppHost.latestDialog().isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void ringtoneListParseFailsOnBadJsonOrMissingKey() throws Exception {
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> main.adapter.getCount() == 2);
        // Malformed JSON and an item without a url key both lead to an "Error" dialog. The reset
        // clears earlier dialogs so latestDialog returns the new one.
        for (String json : new String[]{"{not json", "[{\"name\":\"No url\"}]"}) {
            ShadowAlertDialog.reset();
            new RingtoneListState(9, main).onSuccess(json);
            AppHost.waitFor(() -> AppHost.latestDialog() != null);
            assertEquals("Error", shadowOf(AppHost.latestDialog()).getTitle().toString());
        }
        // A valid one-item array replaces the list, so the count falls from 2 to 1.
        new RingtoneListState(9, main).onSuccess("[{\"name\":\"A\",\"url\":\"u\"}]");
        AppHost.waitFor(() -> main.adapter.getCount() == 1);
        assertEquals("A", main.adapter.ringtones.get(0)[0]);
    }

    @Test
    public void adConfigParseStopsAtAMissingKey() throws Exception {
        // Offline, so no fetched config can overwrite the values parsed below.
        AppHost.setOnline(false);
        MainActivity main = AppHost.launchMain();
        // admobBanner and admobInterstitial are applied. admobDashboardBanner stays false although
        // the JSON sets it true, and admobAppId stays null, so parsing ended at a missing key
        // before reaching them. The ad container is then hidden.
        new DispatchTask(new AdSettingsState(8, main), 1,
                "{\"admobBanner\":true,\"admobInterstitial\":true,\"admobDashboardBanner\":true}").run();
        AdConfig adConfig = ConfigManager.instance().adConfig;
        assertTrue(adConfig.admobBanner && adConfig.admobInterstitial);
        assertFalse(adConfig.admobDashboardBanner);
        assertNull(adConfig.admobAppId);
        assertEquals(View.GONE, main.findViewById(R.id.adViewContainer).getVisibility());
    }

    @Test
    public void offlineStartShowsNoInternetUntilRetryIsOnline() throws Exception {
        AppHost.setOnline(false);
        MainActivity main = AppHost.launchMain();
        AlertDialog first = AppHost.latestDialog();
        assertEquals("No internet", shadowOf(first).getTitle().toString());
        // Retrying while still offline shows a fresh "No internet" dialog, not the same one.
        AppHost.press(first, AlertDialog.BUTTON_POSITIVE);
        assertTrue(AppHost.latestDialog() != first && AppHost.latestDialog().isShowing());
        AppHost.setOnline(true);
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> main.adapter.getCount() == 2);
    }

    @Test
    public void backAsksToExitRateOrStay() throws Exception {
        AppHost.setOnline(false);
        MainActivity main = AppHost.launchMain();
        main.onBackPressed();
        // Negative keeps the screen open, neutral opens the store page for this package, and
        // positive finishes the activity.
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(AppHost.latestDialog().isShowing() || main.isFinishing());
        main.onBackPressed();
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_NEUTRAL);
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());
        main.onBackPressed();
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }

    @Test
    public void storagePermissionIsRequestedAndAnswered() throws Exception {
        AppHost.setOnline(false);
        MainActivity main = AppHost.launchMain();
        // The storage permission is requested at launch with request code 1.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        String[] asked = shadowOf(main).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage permission granted", ShadowToast.getTextOfLatestToast());
        main.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Storage permission denied"));
    }

    @Test
    public void tappingARingtoneOpensItsDetailScreen() throws Exception {
        MainActivity main = AppHost.launchMain();
        AppHost.waitFor(() -> main.adapter.getCount() == 2);
        ListView list = main.findViewById(R.id.list);
        // Position 1 is the second served ringtone. Its name and URL are passed to the detail
        // screen as extras.
        shadowOf(list).performItemClick(1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Padharo Mhare Des", detail.getStringExtra("ringtoneName"));
        assertEquals(base + "Padharo%20Mhare%20Des.mp3", detail.getStringExtra("ringtoneUrl"));
    }
}
