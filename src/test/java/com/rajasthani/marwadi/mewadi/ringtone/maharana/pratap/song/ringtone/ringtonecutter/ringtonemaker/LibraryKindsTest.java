/*
 * Robolectric tests that DispatchTask and TaskRunner each route their target to the matching
 * behaviour for the given kind number. The behaviours covered include delayed preference writes,
 * job completion, provider hand-off, thread setup, futures, guards, lifecycle steps, key writes
 * and activity recreation. Each test builds the target, runs the task synchronously and checks the
 * target's fields or Robolectric shadow state. Tests that depend on posted work advance the main
 * looper clock with idleFor.
 */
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

import androidx.lifecycle.ProcessLifecycleOwner;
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

    /**
     * Advances the paused main looper's clock by the given time, running every message posted to
     * fall due within it.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void profileWriteIsPostedFiveToSixSecondsLater() {
        new DispatchTask(null, 4, context).run();
        // Nothing is written after 4999 ms, but the value is there after 5999 ms in total, so the
        // post delay lies between those two bounds.
        idleFor(4999);
        assertFalse(context.getSharedPreferences("profile", 0).contains("written"));
        idleFor(1000);
        assertEquals(0, context.getSharedPreferences("profile", 0).getInt("written", -1));
    }

    @Test
    public void jobFinishesWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        // The third argument is unused here. The job is marked finished with the reschedule flag
        // false.
        new DispatchTask(service, 5, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void optionalProviderHandsTheValueOnOnceAndLazySetKeepsProvidersUntilValuesExist() {
        List<Object> handed = new ArrayList<>();
        components.OptionalProvider optional = new components.OptionalProvider(provider -> handed.add(provider.get()));
        components.Provider provider = () -> "value";
        new DispatchTask(optional, 6, provider).run();
        assertEquals(List.of("value"), handed);
        // A second hand-off to the same OptionalProvider throws IllegalStateException, so a
        // provider may be set only once.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(optional, 6, provider).run());
        components.LazySet set = new components.LazySet();
        // While the values set is null, the provider itself is kept. Once values exists, a run
        // stores provider.get() in it instead.
        new DispatchTask(set, 7, provider).run();
        assertTrue(set.providers.contains(provider));
        set.values = new java.util.HashSet();
        new DispatchTask(set, 7, provider).run();
        assertTrue(set.values.contains("value"));
    }

    @Test
    public void threadSettingsApplyBeforeTheRunnable() throws Exception {
        components.ThreadSettings settings = new components.ThreadSettings();
        settings.priority = Process.THREAD_PRIORITY_BACKGROUND;
        settings.policy = new StrictMode.ThreadPolicy.Builder().detectDiskReads().build();
        Object[] seen = new Object[2];
        // Runs on a fresh thread so the priority and StrictMode policy it applies do not leak into
        // the test thread. Results go into an array because a lambda cannot assign locals.
        Thread thread = new Thread(new DispatchTask(settings, 8, (Runnable) () -> {
            seen[0] = Process.getThreadPriority(Process.myTid());
            seen[1] = StrictMode.getThreadPolicy().toString();
        }));
        thread.start();
        thread.join();
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen[0]);
        assertEquals(settings.policy.toString(), seen[1]);
    }

    @Test
    public void callableResultOrExceptionGoesToTheFuture() throws Exception {
        components.TaskFuture result = new components.TaskFuture();
        // RingtoneListState(0, future) wraps the future, and the callable's return value completes
        // it.
        new DispatchTask((java.util.concurrent.Callable) () -> "done", 9, new RingtoneListState(0, result)).run();
        assertEquals("done", result.get());
        components.TaskFuture failure = new components.TaskFuture();
        new DispatchTask((java.util.concurrent.Callable) () -> {
            throw new IllegalStateException("failed");
        }, 9, new RingtoneListState(0, failure)).run();
        // An exception thrown by the callable reaches the future and comes back from get() as the
        // cause of an ExecutionException.
        assertTrue(assertThrows(ExecutionException.class, failure::get).getCause() instanceof IllegalStateException);
    }

    @Test
    public void guardRunsEvenWhenTheRunnableThrows() {
        executors.SerialTaskGuard guard = new executors.SerialTaskGuard();
        // The runnable's exception still reaches the caller, yet the guard's done counter is at 1
        // afterwards, so the guard step runs even when the runnable fails.
        assertThrows(IllegalStateException.class, () -> new DispatchTask(guard, 10, (Runnable) () -> {
            throw new IllegalStateException();
        }).run());
        assertEquals(1, guard.done.get());
    }

    @Test
    public void flagPrefetchAndTypefaceKinds() {
        analytics.FlagStore flags = new analytics.FlagStore();
        new DispatchTask(flags, 11, "key").run();
        // The key is stored with the value FALSE.
        assertEquals(Boolean.FALSE, flags.flags.get("key"));
        CountDownLatch failed = new CountDownLatch(1);
        // A PrefetchTask with no holder counts the latch down from 1 to 0.
        new DispatchTask(new transport.PrefetchTask(), 12, failed).run();
        assertEquals(0, failed.getCount());
        transport.PrefetchTask prefetch = new transport.PrefetchTask();
        prefetch.holder = new transport.ContextHolder();
        prefetch.holder.transportContext = new transport.TransportContext();
        new DispatchTask(prefetch, 12, new CountDownLatch(1)).run();
        // Takes the first scheduled transport context. This reads the expected one only while
        // exactly one has been scheduled.
        transport.TransportContext scheduled = transport.TransportRuntime.getInstance().scheduler.scheduled.keySet().iterator().next();
        assertEquals(transport.Priority.HIGHEST, scheduled.priority);
        fonts.TypefaceCallback callback = new fonts.TypefaceCallback();
        new DispatchTask(callback, 13, Typeface.DEFAULT).run();
        assertSame(Typeface.DEFAULT, callback.typeface);
    }

    @Test
    public void smallTaskRunnerKindsRunTheirTarget() {
        ByteArrayInputStream stream = new ByteArrayInputStream(new byte[]{1, 2});
        // Kind 0 reads the stream, so both bytes are consumed and available() drops from 2 to 0.
        new TaskRunner(0, stream).run();
        assertEquals(0, stream.available());
        int[] runs = new int[1];
        new TaskRunner(5, new ui.DeferredAction(() -> runs[0]++)).run();
        new TaskRunner(6, new androidx.activity.PostedAction(() -> runs[0]++)).run();
        assertEquals(2, runs[0]);
        new TaskRunner(12, new targets.RunTarget()).run();
        // A null target with kind 12 makes run() throw NullPointerException.
        assertThrows(NullPointerException.class, () -> new TaskRunner(12, null).run());
    }

    @Test
    public void lifecyclePausesOnlyAtZeroAndStopsOnlyAfterAPause() {
        ProcessLifecycleOwner owner = new ProcessLifecycleOwner();
        // Trace: with resumedCounter at 1 the state stays RESUMED. At 0 resumed and 1 started it
        // drops to STARTED. Once started is also 0, the earlier pause allows the drop to CREATED.
        owner.registry.setCurrentState(Lifecycle.State.RESUMED);
        owner.resumedCounter = 1;
        owner.pauseSent = false;
        owner.startedCounter = 0;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.RESUMED, owner.registry.getCurrentState());
        owner.resumedCounter = 0;
        owner.startedCounter = 1;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.STARTED, owner.registry.getCurrentState());
        owner.startedCounter = 0;
        new TaskRunner(8, owner).run();
        assertEquals(Lifecycle.State.CREATED, owner.registry.getCurrentState());
    }

    @Test
    public void queuedKeyWriteWritesOncePerMarkAfterClearingTheQueue() throws Exception {
        File dir = Files.createTempDirectory("keys").toFile();
        PendingResult keys = new PendingResult(new WriteTarget(new MetadataWriter(dir), "session"), false);
        // A placeholder task marks work as queued. The run is expected to clear it back to null.
        keys.queuedTask.set(() -> { });
        keys.keysReference.getReference().values.put("user", "1");
        // Re-sets the same map with the mark set to true, which requests a write.
        keys.keysReference.set(keys.keysReference.getReference(), true);
        new TaskRunner(9, keys).run();
        // The write runs on the result's own executor. Shutting it down and awaiting termination
        // ensures the file is complete before it is read.
        keys.executor.shutdown();
        assertTrue(keys.executor.awaitTermination(5, TimeUnit.SECONDS));
        assertNull(keys.queuedTask.get());
        File written = new File(dir, "session.properties");
        assertTrue(Files.readString(written.toPath()).contains("user=1"));
        written.delete();
        // The mark was consumed by the first write, so a kind-10 run does not write the deleted
        // file again.
        new TaskRunner(10, keys).run();
        assertFalse(written.exists());
    }

    @Test
    public void recreateRunsForALiveActivityOnly() {
        ActivityController<ui.MenuActivity> controller = Robolectric.buildActivity(ui.MenuActivity.class).setup();
        Activity first = controller.get();
        new TaskRunner(11, first).run();
        // Recreation is posted to the main looper. idleFor(0) runs it, after which the controller
        // holds a new activity instance.
        idleFor(0);
        Activity second = controller.get();
        assertNotSame(first, second);
        // A finishing activity is not recreated, so the controller keeps the same instance.
        second.finish();
        new TaskRunner(11, second).run();
        idleFor(0);
        assertSame(second, controller.get());
    }
}
