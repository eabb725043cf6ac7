/*
 * Robolectric tests of the detail screen's download menu: the sheet's buttons, offline handling,
 * saving to the public Downloads folder, sharing, and setting the default ringtone with and
 * without the write-settings grant. Each test reaches the screen through the main list against the
 * local content server and compares saved bytes with the file that server hands out. Outcomes are
 * read from what the screen exposes: loadingDialog, the AlertView banner added to the window's
 * decor view, toasts, started intents, the default ringtone Uri and log entries.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import banner.AlertView;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;

import review.ReviewException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class DownloadSheetTest {
    /**
     * The file the server returns for the first ringtone; saved and registered copies must match
     * its bytes exactly.
     */
    static final File SERVED = new File("stubs/content/Maharana Pratap.mp3");

    @Before
    public void startContent() throws Exception {
        AppHost.startContent();
    }

    static Dialog openSheet(DetailActivity detail) {
        // Returns the latest dialog, which is the new sheet online; offline no sheet opens, so the
        // earlier one comes back.
        detail.findViewById(R.id.menu).performClick();
        return ShadowDialog.getLatestDialog();
    }

    static File downloads(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Rajasthani Ringtones/" + name);
    }

    /**
     * Grants or refuses the write-settings app op for this package, which decides which path
     * setting a ringtone takes.
     */
    static void allowWriteSettings(DetailActivity detail, boolean allowed) {
        shadowOf(detail.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), detail.getPackageName(), allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    // The text of the alert banner shown over the screen, or null.
    static String alert(DetailActivity detail) {
        // Only the decor view's direct children are searched, so a banner nested deeper would read
        // as null.
        ViewGroup window = (ViewGroup) detail.getWindow().getDecorView();
        for (int i = 0; i < window.getChildCount(); i++) {
            if (window.getChildAt(i) instanceof AlertView) {
                return ((AlertView) window.getChildAt(i)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void menuOpensTheSheetOnlineAndAToastOffline() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        Dialog sheet = openSheet(detail);
        for (int id : new int[]{R.id.al_ringtone, R.id.al_file_download, R.id.al_share, R.id.al_close}) {
            assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        }
        sheet.findViewById(R.id.al_close).performClick();
        assertFalse(sheet.isShowing());
        AppHost.setOnline(false);
        // Offline, the menu must not open a new sheet: the latest dialog is still the closed one
        // and a toast with the no-internet text appears instead.
        assertTrue(openSheet(detail) == sheet);
        assertEquals(detail.getString(R.string.no_int), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void downloadSavesTheServedBytesUnderTheCleanedName() throws Exception {
        // The name holds a colon, quotes, a question mark and a trailing newline; the expected
        // file Maharana Pratap.mp3 shows all of them are dropped and .mp3 is added.
        Intent intent = AppHost.detailIntent(0).putExtra("ringtoneName", "Maharana: \"Pratap\"?\n");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Dialog sheet = openSheet(detail);
        sheet.findViewById(R.id.al_file_download).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(detail.loadingDialog.isShowing());
        AppHost.waitFor(() -> !detail.loadingDialog.isShowing());
        // The bar must read 100 when the dialog closes, so a finished download leaves it full.
        assertEquals(100, detail.loadingDialog.getProgress());
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), Files.readAllBytes(downloads("Maharana Pratap.mp3").toPath()));
        // Only the ending is checked, so any text before the saved message is allowed.
        assertTrue(alert(detail).endsWith(detail.getString(R.string.download_saved)));
    }

    @Test
    public void downloadWithoutTheExtrasOnlyClosesTheSheet() throws Exception {
        Intent intent = AppHost.detailIntent(0);
        // Without ringtoneName the download must do nothing but close the sheet, so loadingDialog
        // is never created.
        intent.removeExtra("ringtoneName");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        Dialog sheet = openSheet(detail);
        sheet.findViewById(R.id.al_file_download).performClick();
        assertFalse(sheet.isShowing());
        assertNull(detail.loadingDialog);
    }

    @Test
    public void shareDownloadsOnceThenSharesTheSavedFile() throws Exception {
        DetailActivity detail = AppHost.launchDetail(1);
        File saved = downloads("Padharo Mhare Des.mp3");
        // The first share must download and then share; the second must share the saved file
        // straight away, with no loading dialog to wait for.
        for (int share = 0; share < 2; share++) {
            openSheet(detail).findViewById(R.id.al_share).performClick();
            if (share == 0) {
                assertTrue(detail.loadingDialog.isShowing());
                AppHost.waitFor(() -> !detail.loadingDialog.isShowing());
            }
            Intent chooser = shadowOf(detail).getNextStartedActivity();
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertTrue(saved.length() > 0);
        }
    }

    @Test
    public void setAsRingtoneWithoutTheGrantAsksForIt() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        allowWriteSettings(detail, false);
        openSheet(detail).findViewById(R.id.al_ringtone).performClick();
        AlertDialog dialog = AppHost.latestDialog();
        assertEquals("Permission Required", shadowOf(dialog).getTitle().toString());
        AppHost.press(dialog, AlertDialog.BUTTON_POSITIVE);
        var started = shadowOf(detail).getNextStartedActivityForResult();
        // The tests expect request code 101 and the system screen for this package's
        // write-settings grant.
        assertEquals(101, started.requestCode);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, started.intent.getAction());
        assertEquals("package:" + detail.getPackageName(), started.intent.getDataString());
    }

    @Test
    public void setAsRingtoneSavesRegistersAndSetsTheDefault() throws Exception {
        DetailActivity detail = AppHost.launchDetail(0);
        allowWriteSettings(detail, true);
        // A file already in the files folder must be removed when a new ringtone is stored there.
        File old = new File(detail.getFilesDir(), "Old.mp3");
        Files.write(old.toPath(), new byte[]{1});
        openSheet(detail).findViewById(R.id.al_ringtone).performClick();
        // The banner appearing marks the end of the background save and set.
        AppHost.waitFor(() -> alert(detail) != null);
        Uri ringtone = RingtoneManager.getActualDefaultRingtoneUri(detail, RingtoneManager.TYPE_RINGTONE);
        assertNotNull(ringtone);
        // The default ringtone Uri must open to the served bytes, so the file was registered with
        // the content resolver and not only written to disk.
        assertArrayEquals(Files.readAllBytes(SERVED.toPath()), detail.getContentResolver().openInputStream(ringtone).readAllBytes());
        assertTrue(new File(detail.getFilesDir(), "Maharana Pratap.mp3").exists());
        assertFalse(old.exists());
        assertTrue(alert(detail).endsWith(detail.getString(R.string.ringtone_set)));
        // A review request is expected after the ringtone is set; here it fails, and the first
        // Review log entry must carry a ReviewException, as CompletionListener logs it.
        AppHost.waitFor(() -> ShadowLog.getLogsForTag("Review").size() > 0);
        assertTrue(ShadowLog.getLogsForTag("Review").get(0).throwable instanceof ReviewException);
    }

    @Test
    public void setAsRingtoneClosesTheLoadingDialogWhenTheServerIsUnreachable() throws Exception {
        // Port 1 on the loopback address is expected to refuse the connection; the player is still
        // given media info, so the save is what fails, not playback.
        String unreachable = "http://127.0.0.1:1/Maharana%20Pratap.mp3";
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(unreachable), new ShadowMediaPlayer.MediaInfo(2000, 0));
        Intent intent = AppHost.detailIntent(0).putExtra("ringtoneUrl", unreachable);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        allowWriteSettings(detail, true);
        openSheet(detail).findViewById(R.id.al_ringtone).performClick();
        assertTrue(detail.loadingDialog.isShowing());
        AppHost.waitFor(() -> !detail.loadingDialog.isShowing());
        // No default ringtone may be set when the download fails, and the loading dialog must
        // still close.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(detail, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setAsRingtoneRefusesANameOutsideTheFilesFolder() throws Exception {
        // A name with ../ would resolve beside the files folder rather than inside it; the app
        // must write nothing there.
        Intent intent = AppHost.detailIntent(0).putExtra("ringtoneName", "../outside");
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        allowWriteSettings(detail, true);
        openSheet(detail).findViewById(R.id.al_ringtone).performClick();
        // A refused name gives no signal to wait on, so the test waits a fixed second before
        // checking that nothing was written.
        Thread.sleep(1000);
        assertFalse(new File(detail.getFilesDir(), "../outside.mp3").exists());
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(detail, RingtoneManager.TYPE_RINGTONE));
    }
}
