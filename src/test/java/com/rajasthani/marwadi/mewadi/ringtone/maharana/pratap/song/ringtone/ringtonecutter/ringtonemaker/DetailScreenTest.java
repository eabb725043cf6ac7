/*
 * Robolectric tests of the detail screen, each reaching it by tapping a row on the real main
 * screen against the local content server. ShadowMediaPlayer plays the tapped URL as a two-second
 * clip that AppHost registers, and time moves only when the main looper is idled, so every check
 * on playback, the seek bar and dialogs follows an explicit idle.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.SeekBar;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import config.AdConfig;
import data.ConfigManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DetailScreenTest {
    @Before
    public void startContent() throws Exception {
        AppHost.startContent();
        // ConfigManager is one per process; without this reset, a test that edits the ad config
        // would change the ones after it. The launch then parses the ad settings again.
        ConfigManager.instance().adConfig = new AdConfig();
    }

    /**
     * Advances the main looper's clock and runs the runnables that fall due, such as
     * ProgressUpdater's 100 ms reposts.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The drawable resource the play button was last given, which tells the play icon apart from
     * the pause icon.
     */
    static int icon(DetailActivity detail) {
        return shadowOf(detail.playButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void openingPlaysAndMovesTheSeekBar() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        // getShownDialogs keeps a dialog after it is dismissed, so this proves the progress dialog
        // was shown at creation.
        assertTrue(ShadowDialog.getShownDialogs().contains(detail.progressDialog));
        idleFor(500);
        assertTrue(detail.player.isPlaying() && detail.isPlaying);
        assertFalse(detail.progressDialog.isShowing());
        assertEquals(R.drawable.ic_pause, icon(detail));
        assertEquals(2000, detail.seekBar.getMax());
        // The bar's maximum equals the 2000 ms clip; after 500 ms the progress must reach at least
        // 300, which leaves room for preparation time.
        assertTrue(detail.seekBar.getProgress() >= 300);
    }

    @Test
    public void playButtonPausesAndStartsPressAfterPress() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        idleFor(100);
        // Two rounds, so a toggle that works only the first time fails; every press must flip the
        // player, the isPlaying field and the icon together.
        for (int press = 0; press < 2; press++) {
            detail.playButton.performClick();
            assertFalse(detail.player.isPlaying() || detail.isPlaying);
            assertEquals(R.drawable.ic_play, icon(detail));
            detail.playButton.performClick();
            assertTrue(detail.player.isPlaying() && detail.isPlaying);
            assertEquals(R.drawable.ic_pause, icon(detail));
        }
    }

    @Test
    public void draggingSeeksAndCompletionRewinds() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        idleFor(100);
        SeekBar.OnSeekBarChangeListener listener = shadowOf(detail.seekBar).getOnSeekBarChangeListener();
        // During a drag the bar must stop following the player: 300 ms later the progress is
        // unchanged.
        listener.onStartTrackingTouch(detail.seekBar);
        int held = detail.seekBar.getProgress();
        idleFor(300);
        assertEquals(held, detail.seekBar.getProgress());
        listener.onProgressChanged(detail.seekBar, 1500, true);
        listener.onStopTrackingTouch(detail.seekBar);
        // idleFor(0) runs what the stop-tracking handler posted without moving the clock, so the
        // seek to 1500 can be read at once.
        idleFor(0);
        assertEquals(1500, detail.player.getCurrentPosition());
        // From 1500 the 2000 ms clip ends within the next 600 ms; completion must rewind the
        // player and the bar to 0, clear isPlaying and bring back the play icon.
        idleFor(600);
        assertEquals(0, detail.player.getCurrentPosition());
        assertEquals(0, detail.seekBar.getProgress());
        assertFalse(detail.isPlaying);
        assertEquals(R.drawable.ic_play, icon(detail));
    }

    @Test
    public void offlineShowsNoInternetUntilRetryIsOnline() throws Exception {
        Intent intent = AppHost.detailIntent(0);
        // The intent is built while online, then the connection is dropped before the detail
        // screen is created, so onCreate's online check fails.
        AppHost.setOnline(false);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        AlertDialog first = AppHost.latestDialog();
        assertEquals("No internet", shadowOf(first).getTitle().toString());
        AppHost.press(first, AlertDialog.BUTTON_POSITIVE);
        // Retrying while still offline must show a new dialog rather than reuse the first, and
        // must not create a player.
        assertTrue(AppHost.latestDialog() != first && AppHost.latestDialog().isShowing());
        assertNull(detail.player);
        AppHost.setOnline(true);
        AppHost.press(AppHost.latestDialog(), AlertDialog.BUTTON_POSITIVE);
        idleFor(100);
        assertTrue(detail.player.isPlaying());
    }

    @Test
    public void backShowsTheLoadedInterstitialAndFinishesOnItsDismissal() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        detail.findViewById(R.id.back).performClick();
        // The test treats the loaded interstitial as the latest AlertDialog and its positive
        // button as dismissing it.
        AlertDialog ad = AppHost.latestDialog();
        assertTrue(ad.isShowing() && !detail.isFinishing());
        AppHost.press(ad, AlertDialog.BUTTON_POSITIVE);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void backAfterAFailedInterstitialLoadFinishesAtOnce() throws Exception {
        Intent intent = AppHost.detailIntent(0);
        // The interstitial id is changed after the config has loaded, and the test expects that
        // load to fail.
        ConfigManager.instance().adConfig.admobInterstitialAdId = "";
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertNull(detail.interstitialAd);
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void storeButtonOpensTheStorePageOrTheMarketLink() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for intents
        // nothing resolves, which exercises the fallback.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + detail.getPackageName()));
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + detail.getPackageName()));
        // Each pass registers one more handler and expects the button to start an intent carrying
        // that pass's link.
        for (Intent handled : new Intent[]{market, web}) {
            ResolveInfo store = new ResolveInfo();
            store.activityInfo = new ActivityInfo();
            store.activityInfo.packageName = "store";
            store.activityInfo.name = "store.Page";
            shadowOf(detail.getPackageManager()).addResolveInfoForIntent(handled, store);
            detail.findViewById(R.id.store).performClick();
            assertEquals(handled.getData(), shadowOf(detail).getNextStartedActivity().getData());
        }
    }
}
