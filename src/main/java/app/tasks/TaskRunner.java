/*
 * A Runnable that chooses one small job by an integer kind and casts the shared payload to the
 * type that job expects. The caller must pair kind and payload correctly, or the cast in run fails
 * with a ClassCastException. Jobs include showing a retry dialog, moving from splash to main
 * screen, loading emoji font metadata and reporting it to a callback under a lock, sending process
 * pause and stop events, writing pending key values, and recreating an activity. Kinds 9 and 10
 * chain: kind 9 builds a kind 10 runner on the same payload and hands it to an executor, which
 * then calls deliverResult.
 */
package app.tasks;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import androidx.activity.PostedAction;
import androidx.emoji2.text.FontRequestMetadataLoader;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.ringtone.callbacks.DialogActionClickListener;

import buffers.BufferUtils;
import builders.DialogBuilder;
import emoji.EmojiMetadata;
import fonts.FontResult;
import loader.LoadCallback;
import metadata.KeyValues;
import recreate.ActivityRecreator;
import recreate.RecreateCallbacks;
import results.PendingResult;
import state.RingtoneListState;
import runnables.PostedTask;
import storage.WriteTarget;
import streams.StreamHandler;
import targets.RunTarget;
import typeface.TypefaceFactory;
import ui.DeferredAction;
import ui.DialogParams;
import ui.MenuActivity;

import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.SplashActivity;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;

public final class TaskRunner implements Runnable {
    /**
     * Picks the branch in run; 0 through 11 each have a case, and any other value goes to the
     * default branch.
     */
    public final int kind;
    /**
     * Its runtime type must match what the chosen kind casts to, such as PendingResult for kinds 9
     * and 10.
     */
    public final Object payload;

    public TaskRunner(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    // Writes the pending key values once if they were marked as changed.
    private final void deliverResult() {
        PendingResult pendingResult = (PendingResult) this.payload;
        Map map = null;
        // The queued task reference is cleared before the snapshot is taken, outside the monitor
        // below.
        pendingResult.queuedTask.set(null);
        synchronized (pendingResult) {
            // Reading the map and clearing the mark happen under one monitor, so a second run with
            // no new change finds the mark false and writes nothing.
            if (pendingResult.keysReference.isMarked()) {
                map = pendingResult.keysReference.getReference().asMap();
                AtomicMarkableReference<KeyValues> keysReference = pendingResult.keysReference;
                // Keeps the same KeyValues reference and only resets the mark to false.
                keysReference.set(keysReference.getReference(), false);
            }
        }
        // The write runs after the monitor is released, so the writer never holds pendingResult's
        // lock.
        if (map != null) {
            WriteTarget writeTarget = pendingResult.target;
            writeTarget.writer.writeKeys(writeTarget.key, map, pendingResult.internal);
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                StreamHandler.handle((ByteArrayInputStream) this.payload);
                return;
            case 1:
                ((FontLoader) this.payload).load();
                return;
            case 2:
                RingtoneListState ringtoneListState = (RingtoneListState) this.payload;
                DialogBuilder dialogBuilder = new DialogBuilder((MainActivity) ringtoneListState.activity);
                DialogParams dialogParams = dialogBuilder.params;
                dialogParams.title = "Error";
                dialogParams.message = "There was an error fetching the ringtones. Would you like to try again?";
                // Not cancelable, so the dialog can be closed only through Retry or Cancel.
                dialogParams.cancelable = false;
                // Both listeners share the same list state; 0 marks the retry action and 1 the
                // cancel action.
                DialogActionClickListener dialogActionClickListener = new DialogActionClickListener(0, ringtoneListState);
                dialogParams.positiveText = "Retry";
                dialogParams.positiveListener = dialogActionClickListener;
                DialogActionClickListener dialogActionClickListener2 = new DialogActionClickListener(1, ringtoneListState);
                dialogParams.negativeText = "Cancel";
                dialogParams.negativeListener = dialogActionClickListener2;
                dialogBuilder.create().show();
                return;
            case 3:
                SplashActivity splashActivity = (SplashActivity) this.payload;
                // The intent uses the application context, and finish then removes the splash
                // screen so back does not return to it.
                splashActivity.startActivity(new Intent(splashActivity.getApplicationContext(), MainActivity.class));
                splashActivity.finish();
                return;
            case 4:
                ((MenuActivity) this.payload).invalidateOptionsMenu();
                return;
            case 5:
                DeferredAction.execute((DeferredAction) this.payload);
                return;
            case 6:
                ((PostedAction) this.payload).run();
                return;
            case 7:
                FontRequestMetadataLoader loader = (FontRequestMetadataLoader) this.payload;
                synchronized (loader.lock) {
                    // A callback already cleared means nobody waits for the result, so no font is
                    // fetched.
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontResult fontResult = loader.fetchFont();
                    int status = fontResult.resultCode;
                    if (status == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any status other than 0 throws; for status 1 the message reads "fetchFonts
                    // result is not OK. (1)", and the outer catch passes it to onFailed.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    EmojiMetadata emojiMetadata;
                    try {
                        // Each beginSection is matched by an endSection on both the normal and the
                        // throwing path; an inner failure ends the inner section, rethrows, and
                        // the outer catch ends the outer one.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontResult[] fontResults = {fontResult};
                        // Builds a typeface from the single fetched font with style 0.
                        Typeface typeface = TypefaceFactory.impl.createFromFonts(context, fontResults, 0);
                        MappedByteBuffer buffer = BufferUtils.mapFile(loader.context, fontResult.source);
                        // A null buffer or typeface becomes a failure reported through onFailed
                        // rather than a null passed to onLoaded.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            emojiMetadata = new EmojiMetadata(typeface, BufferUtils.readMetadata(buffer));
                        } catch (Throwable error) {
                            Trace.endSection();
                            throw error;
                        }
                        Trace.endSection();
                    } catch (Throwable error) {
                        Trace.endSection();
                        throw error;
                    }
                    Trace.endSection();
                    synchronized (loader.lock) {
                        // The callback is read again under the lock because it may have been
                        // cleared while the font loaded; if it is null the result is dropped.
                        LoadCallback loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onLoaded(emojiMetadata);
                        }
                    }
                    // cleanUp runs on both the success and the failure path.
                    loader.cleanUp();
                } catch (Throwable error) {
                    synchronized (loader.lock) {
                        LoadCallback loadCallback = loader.callback;
                        if (loadCallback != null) {
                            loadCallback.onFailed(error);
                        }
                    }
                    loader.cleanUp();
                }
                return;
            case 8:
                ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) this.payload;
                int count = lifecycleOwner.resumedCounter;
                LifecycleRegistry registry = lifecycleOwner.registry;
                // ON_PAUSE is sent only when no activity is resumed; setting pauseSent lets ON_STOP
                // follow in this same run.
                if (count == 0) {
                    lifecycleOwner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // ON_STOP needs no started activity and a pause already recorded in pauseSent, so
                // a stop is never dispatched without a pause before it.
                if (lifecycleOwner.startedCounter == 0 && lifecycleOwner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    // stopSent is set only after ON_STOP has been dispatched.
                    lifecycleOwner.stopSent = true;
                    return;
                }
                return;
            case 9:
                PendingResult pendingResult = (PendingResult) this.payload;
                // The write is moved onto the result's own executor instead of running on the
                // thread that runs this task.
                TaskRunner keyWrite = new TaskRunner(10, pendingResult);
                pendingResult.executor.submit(keyWrite);
                return;
            case 10:
                deliverResult();
                return;
            case 11:
                Activity activity = (Activity) this.payload;
                // A finishing activity is left alone.
                if (!activity.isFinishing()) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    // From API 28 the plain recreate call is used with no reflection.
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    boolean needsRelaunch = sdkInt == 26 || sdkInt == 27;
                    boolean useRelaunch = false;
                    Field tokenField = ActivityRecreator.tokenField;
                    Field mainThreadField = ActivityRecreator.mainThreadField;
                    Method relaunchMethod = ActivityRecreator.relaunchMethod;
                    // On API 26/27 the activity is relaunched through the main thread by reflection.
                    if ((!needsRelaunch || relaunchMethod != null) && (ActivityRecreator.performStopMethod != null || ActivityRecreator.performStopLegacyMethod != null)) {
                        try {
                            Object token = tokenField.get(activity);
                            // A null token or main thread also falls through to plain recreate.
                            if (token != null) {
                                Object mainThread = mainThreadField.get(activity);
                                if (mainThread != null) {
                                    Application application = activity.getApplication();
                                    RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                    application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                    // Posts a kind 2 task with the token to the main handler
                                    // before the relaunch or recreate is started.
                                    ActivityRecreator.mainHandler.post(new PostedTask(recreateCallbacks, 2, token));
                                    if (sdkInt == 26 || sdkInt == 27) {
                                        useRelaunch = true;
                                    }
                                    try {
                                        // On API 26 or 27 the relaunch method is invoked on the
                                        // main thread object; on other levels below 28 a plain
                                        // recreate is used.
                                        if (useRelaunch) {
                                            relaunchMethod.invoke(mainThread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                        } else {
                                            activity.recreate();
                                        }
                                        return;
                                    } finally {
                                        // The finally posts the kind 3 task with the application
                                        // and callbacks whether the call above returns or throws;
                                        // on a throw it runs before the catch below.
                                        ActivityRecreator.mainHandler.post(new PostedTask(application, 3, recreateCallbacks));
                                    }
                                }
                            }
                        } catch (Throwable ignored) {
                            activity.recreate();
                            return;
                        }
                    }
                    activity.recreate();
                    return;
                }
                return;
            default:
                ((RunTarget) this.payload).getClass();
                return;
        }
    }
}
