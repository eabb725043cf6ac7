/*
 * Robolectric tests that emoji font loading reports failure through its callback, that consent
 * settings reach a consent service or are logged when they cannot, and that the compat helpers
 * forward to the platform call they wrap. Each test builds its objects directly, runs them on the
 * test thread with run(), then checks callback fields, counters, shadow state or the log.
 */
package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.os.UserManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;

import androidx.emoji2.text.FontRequestMetadataLoader;

import app.compat.CompatUtils;
import app.tasks.FontLoader;
import app.tasks.TaskRunner;

import consent.ConsentHost;
import consent.ConsentSendTask;
import consent.ConsentService;
import consent.FontProviderHelper;
import consent.IConsentService;

import emoji.EmojiMetadata;

import java.lang.reflect.Field;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loader.LoadCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EmojiConsentCompatTest {
    /**
     * One application context serves every test in the class. Robolectric sets up a fresh
     * application for each test.
     */
    final Application context = RuntimeEnvironment.getApplication();

    /**
     * Records which LoadCallback method fired, so a test can assert that one field is set and the
     * other is still null.
     */
    static final class Outcome implements LoadCallback {
        EmojiMetadata loaded;
        Throwable failed;

        public void onLoaded(EmojiMetadata metadata) {
            loaded = metadata;
        }

        public void onFailed(Throwable error) {
            failed = error;
        }
    }

    @Test
    public void emojiLoadWithoutAFontProviderFailsAndEndsItsExecutor() throws Exception {
        Outcome outcome = new Outcome();
        // Single-thread pool with a one-second keep-alive. awaitTermination returns true within
        // five seconds only if the font loader shuts this executor down itself after it fails.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new TaskRunner(1, new FontLoader(context, outcome, executor)).run();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));
        assertEquals("EmojiCompat font provider not available on this device.", outcome.failed.getMessage());
        assertNull(outcome.loaded);
    }

    @Test
    public void fontLoadSkipsWithoutACallbackAndFailsOnANonZeroResult() {
        // No provider is registered for this content URI, so the font fetch cannot return an OK
        // result.
        FontRequestMetadataLoader loader = new FontRequestMetadataLoader(context, new FontProviderHelper(Uri.parse("content://no.fonts")));
        // First run happens while no callback is set. The test only expects it to return without
        // throwing.
        new TaskRunner(7, loader).run();
        Outcome outcome = new Outcome();
        loader.callback = outcome;
        new TaskRunner(7, loader).run();
        // The message carries the fetch result code, 1 here. The callback field is cleared after
        // the failure, so a later failure cannot reach it.
        assertEquals("fetchFonts result is not OK. (1)", outcome.failed.getMessage());
        assertNull(loader.callback);
    }

    @Test
    public void consentReachesTheServiceOrIsLogged() {
        ConsentHost host = new ConsentHost();
        ConsentService service = new ConsentService();
        host.settings.putString("ad_storage", "granted");
        host.service = service;
        // Kind 0 sends the DMA bundle and kind 1 sends the storage bundle, one send each, which
        // takes host.sent from 0 to 2.
        for (int kind : new int[]{0, 1}) {
            ConsentSendTask task = new ConsentSendTask(kind);
            task.target = host;
            task.run();
        }
        assertEquals("granted", service.dma.get(0).getString("ad_storage"));
        assertEquals(1, service.storage.size());
        assertEquals(2, host.sent);
        // With no service attached, the send is written to the "Consent" log instead of throwing.
        host.service = null;
        ConsentSendTask task = new ConsentSendTask(0);
        task.target = host;
        task.run();
        assertEquals("Failed to send Dma consent settings to service", ShadowLog.getLogsForTag("Consent").get(0).msg);
        // A service whose calls both throw RemoteException. The test expects an ERROR log entry
        // that carries the exception, with sent staying at 2, so a failed send is not counted.
        host.service = new IConsentService() {
            public void sendDmaConsent(Bundle consent) throws RemoteException {
                throw new RemoteException("gone");
            }

            public void sendStorageConsent(Bundle consent) throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        task = new ConsentSendTask(1);
        task.target = host;
        task.run();
        // Index 1 because index 0 is the entry logged earlier for the missing service.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag("Consent").get(1);
        assertTrue(error.type == android.util.Log.ERROR && error.throwable instanceof RemoteException);
        assertEquals(2, host.sent);
    }

    @Test
    public void compatWrappersForwardTheirCall() throws Exception {
        assertEquals(PackageManager.PERMISSION_DENIED, CompatUtils.checkUpdateStatsPermission(context));
        shadowOf(context).grantPermissions(Manifest.permission.UPDATE_DEVICE_STATS);
        assertEquals(PackageManager.PERMISSION_GRANTED, CompatUtils.checkUpdateStatsPermission(context));
        assertEquals(context.getColor(R.color.primary), CompatUtils.resolveColor(context.getResources(), context.getTheme()));
        assertEquals(context.getColor(R.color.secondary), CompatUtils.resolveSecondaryColor(context.getResources(), context.getTheme()));
        assertSame(context.getSystemService(UserManager.class), CompatUtils.getUserManager(context));
        StrictMode.ThreadPolicy.Builder policy = new StrictMode.ThreadPolicy.Builder();
        CompatUtils.enableResourceMismatchDetection(policy);
        // The string forms of a default policy and the helper-modified builder are compared. A
        // difference shows the helper changed the policy.
        assertNotEquals(new StrictMode.ThreadPolicy.Builder().build().toString(), policy.build().toString());
        StaticLayout.Builder layout = StaticLayout.Builder.obtain("text", 0, 4, new TextPaint(), 100);
        CompatUtils.applyTextDirection(layout, TextDirectionHeuristics.RTL);
        // The text direction is read from the builder's private field by reflection, since it is
        // set with no matching getter.
        Field direction = StaticLayout.Builder.class.getDeclaredField("mTextDir");
        direction.setAccessible(true);
        assertSame(TextDirectionHeuristics.RTL, direction.get(layout));
    }
}
