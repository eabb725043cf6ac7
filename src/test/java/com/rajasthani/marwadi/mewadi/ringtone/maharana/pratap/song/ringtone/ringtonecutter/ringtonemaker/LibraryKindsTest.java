package com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.os.StrictMode;

import androidx.lifecycle.C_2;
import androidx.lifecycle.Lifecycle;

import app.ringtone.callbacks.DispatchTask;
import app.tasks.TaskRunner;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import metadata.MetadataWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import results.PendingResult;
import state.RingtoneListState;
import storage.WriteTarget;

@RunWith(RobolectricTestRunner.class)
public class LibraryKindsTest {
    final Context context = RuntimeEnvironment.getApplication();

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void profileWriteIsPostedFiveToSixSecondsLater() {
        new DispatchTask(null, 4, context).run();
        idleFor(4999);
        assertFalse(context.getSharedPreferences("profile", 0).contains("written"));
        idleFor(1000);
        assertEquals(0, context.getSharedPreferences("profile", 0).getInt("written", -1));
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new DispatchTask(service, 5, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void optionalProviderHandsTheValueOnOnceAndLazySetKeepsProvidersUntilValuesExist() {
        List<Object> handed = new ArrayList<>();
        c2.o_2 optional = new c2.o_2(provider -> handed.add(provider.get()));
        B2.b_2 provider = () -> "value";
        new DispatchTask(optional, 6, provider).run();
        assertEquals(List.of("value"), handed);
        assertThrows(IllegalStateException.class, () -> new DispatchTask(optional, 6, provider).run());
        c2.n_2 set = new c2.n_2();
        new DispatchTask(set, 7, provider).run();
        assertTrue(set.a.contains(provider));
        set.b = new java.util.HashSet();
        new DispatchTask(set, 7, provider).run();
        assertTrue(set.b.contains("value"));
    }

    @Test
    public void threadSettingsApplyBeforeTheRunnable() throws Exception {
        d2.a_2 settings = new d2.a_2();
        settings.c = Process.THREAD_PRIORITY_BACKGROUND;
        settings.d = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        Object[] seen = new Object[2];
        Thread thread = new Thread(new DispatchTask(settings, 8, (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        }));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(settings.d.toString(), seen[1]);
    }

    @Test
    public void callableResultOrExceptionGoesToTheFuture() throws Exception {
        d2.g_2 result = new d2.g_2();
        new DispatchTask((java.util.concurrent.Callable) () -> "done", 9, new RingtoneListState(0, result)).run();
        assertEquals("done", result.get());
        d2.g_2 failure = new d2.g_2();
        new DispatchTask((java.util.concurrent.Callable) () -> {
            throw new IllegalStateException("failed");
        }, 9, new RingtoneListState(0, failure)).run();
        assertTrue(assertThrows(ExecutionException.class, failure::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void guardRunsEvenWhenTheRunnableThrows() {
        e.D_2 guard = new e.D_2();
        assertThrows(IllegalStateException.class, () -> new DispatchTask(guard, 10, (Runnable) () -> {
            throw new IllegalStateException();
        }).run());
        assertEquals(1, guard.done.get());
    }

    @Test
    public void flagPrefetchAndTypefaceKinds() {
        i2.o_2 flags = new i2.o_2();
        new DispatchTask(flags, 11, "key").run();
        assertEquals(Boolean.FALSE, flags.flags.get("key"));
        CountDownLatch failed = new CountDownLatch(1);
        new DispatchTask(new p2.d_2(), 12, failed).run();
        assertEquals(0, failed.getCount());
        p2.d_2 prefetch = new p2.d_2();
        prefetch.h = new G1.F_2();
        prefetch.h.l = new W0.j_2();
        new DispatchTask(prefetch, 12, new CountDownLatch(1)).run();
        W0.j_2 scheduled = W0.r_2.a().d.scheduled.keySet().iterator().next();
        assertEquals(T0.c.HIGHEST, scheduled.priority);
        T2.x_2 callback = new T2.x_2();
        new DispatchTask(callback, 13, Typeface.DEFAULT).run();
        assertSame(Typeface.DEFAULT, callback.typeface);
    }

    @Test
    public void smallTaskRunnerKindsRunTheirTarget() {
        ByteArrayInputStream stream = new ByteArrayInputStream(new byte[]{1, 2});
        new TaskRunner(0, stream).run();
        assertEquals(0, stream.available());
        int[] runs = new int[1];
        new TaskRunner(5, new ui.DeferredAction(() -> runs[0]++)).run();
        new TaskRunner(6, new androidx.activity.l_2(() -> runs[0]++)).run();
        assertEquals(2, runs[0]);
        new TaskRunner(12, new targets.RunTarget()).run();
        assertThrows(NullPointerException.class, () -> new TaskRunner(12, null).run());
    }

    @Test
    public void lifecyclePausesOnlyAtZeroAndStopsOnlyAfterAPause() {
        C_2 owner = new C_2();
        owner.p.setCurrentState(Lifecycle.State.RESUMED);
        owner.l = 1;
        owner.m = false;
        owner.k = 0;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.RESUMED, owner.p.getCurrentState());
        owner.l = 0;
        owner.k = 1;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.STARTED, owner.p.getCurrentState());
        owner.k = 0;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.CREATED, owner.p.getCurrentState());
    }

    @Test
    public void queuedKeyWriteWritesOncePerMarkAfterClearingTheQueue() throws Exception {
        File dir = Files.createTempDirectory("keys").toFile();
        PendingResult keys = new PendingResult(new WriteTarget(new MetadataWriter(dir), "session"), false);
        keys.queuedTask.set(() -> { });
        keys.keysReference.getReference().values.put("user", "1");
        keys.keysReference.set(keys.keysReference.getReference(), true);
        new TaskRunner(9, keys).run();
        keys.executor.shutdown();
        assertTrue(keys.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNull(keys.queuedTask.get());
        File written = new File(dir, "session.properties");
        assertTrue(Files.readString(written.toPath()).contains("user=1"));
        written.delete();
        new TaskRunner(10, keys).run();
        assertFalse(written.exists());
    }

    @Test
    public void recreateRunsForALiveActivityOnly() {
        ActivityController<ui.MenuActivity> controller = Robolectric.buildActivity(ui.MenuActivity.class).setup();
        Activity first = controller.get();
        new TaskRunner(11, first).run();
        idleFor(0);
        Activity second = controller.get();
        assertNotSame(first, second);
        second.finish();
        new TaskRunner(11, second).run();
        idleFor(0);
        assertSame(second, controller.get());
    }
}
