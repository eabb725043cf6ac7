/*
 * Runs one small job chosen by kind, on whatever thread calls run; target and argument are cast to
 * the types that job needs, so a wrong pairing fails with ClassCastException. The jobs include
 * fetching a JSON file over HTTP and handing the text to a FetchCallback, and parsing ad settings
 * into the shared ConfigManager config and adding dashboard banners. Others fill the ringtone
 * adapter or act as small helpers for futures, providers, job scheduling and thread setup. The
 * fetch kind is what the dialog listeners start on new threads, and the state objects they pass
 * receive the text through the callback.
 */
package app.ringtone.callbacks;

import admob.AdRequest;
import admob.AdRequestBuilder;
import admob.BaseAdView;

import analytics.FlagStore;

import app.ringtone.RingtoneAdapter;

import components.DeferredHandler;
import components.LazySet;
import components.OptionalProvider;
import components.Provider;
import components.TaskFuture;
import components.ThreadSettings;

import concurrent.SettableFuture;

import config.AdConfig;

import state.AdSettingsState;
import state.RingtoneListState;

import data.ConfigManager;
import data.FetchCallback;
import data.NetworkUtils;

import executors.SerialTaskGuard;

import fonts.TypefaceCallback;

import profile.ProfileWriteTask;

import transport.ContextHolder;
import transport.PrefetchTask;
import transport.Priority;
import transport.TransportContext;
import transport.TransportRuntime;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.R;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.DetailActivity;
import com.rajasthani.marwadi.mewadi.ringtone.maharana.pratap.song.ringtone.ringtonecutter.ringtonemaker.activity.MainActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

// Runs one of several small tasks; kind selects which one and how target and argument are used.
public final class DispatchTask implements Runnable {

    /**
     * Selects the branch in run; values 0 to 12 each have their own job and every other value goes
     * to the default branch, which delivers a Typeface.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters come as target, kind, argument, unlike the field order; for example new
     * DispatchTask("ringtones.json", 3, listState) gives a fetch whose target is the file name and
     * whose argument is the callback.
     */
    public DispatchTask(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * The provider is handled under the set's own lock. While set.values is null, the provider
     * itself is kept in set.providers. After that, it is resolved with get() and the result goes
     * into set.values.
     */
    private final void addToSet() {
        LazySet set = (LazySet) this.target;
        Provider provider = (Provider) this.argument;
        synchronized (set) {
            if (set.values == null) {
                set.providers.add(provider);
            } else {
                set.values.add(provider.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: target is a DetailActivity and argument the File to share; the loading
            // dialog is closed before the share starts.
            case 0:
                ((DetailActivity) this.target).loadingDialog.dismiss();
                ((DetailActivity) this.target).shareFile((File) this.argument);
                break;
            case 1:
                // Kind 1: argument holds the ad settings JSON text and target an AdSettingsState
                // whose activity is MainActivity.
                AdConfig adConfig = new AdConfig();
                try {
                    // Keys are read in order, so a missing or wrongly typed key stops parsing
                    // there; fields after it keep what AdConfig starts with, and that partly
                    // filled config is still stored and used below.
                    JSONObject obj = new JSONObject((String) this.argument);
                    adConfig.admobBanner = obj.getBoolean("admobBanner");
                    adConfig.admobInterstitial = obj.getBoolean("admobInterstitial");
                    // These keys must be present, their values are not used.
                    obj.getBoolean("admobNative");
                    obj.getBoolean("admobOpen");
                    obj.getBoolean("admobRewarded");
                    adConfig.admobDashboardBanner = obj.getBoolean("admobDashboardBanner");
                    adConfig.facebookBanner = obj.getBoolean("facebookBanner");
                    adConfig.facebookInterstitial = obj.getBoolean("facebookInterstitial");
                    obj.getBoolean("facebookNative");
                    obj.getBoolean("facebookOpen");
                    obj.getBoolean("facebookRewarded");
                    adConfig.facebookDashboardBanner = obj.getBoolean("facebookDashboardBanner");
                    adConfig.admobAppId = obj.getString("admobAppId");
                    adConfig.admobBannerAdId = obj.getString("admobBannerAdId");
                    adConfig.admobInterstitialAdId = obj.getString("admobInterstitialAdId");
                    adConfig.admobDashboardBannerAdId =
                            obj.getString("admobDashboardBannerAdId");
                    adConfig.fbBannerAdId = obj.getString("fbBannerAdId");
                    adConfig.fbInterstitialAdId = obj.getString("fbInterstitialAdId");
                    adConfig.fbDashboardBannerAdId = obj.getString("fbDashboardBannerAdId");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                AdSettingsState adSettingsState = (AdSettingsState) this.target;
                String appId = adConfig.admobAppId;
                MainActivity mainActivity = (MainActivity) adSettingsState.activity;
                // Without GET_META_DATA, metaData is null. When the manifest has no meta-data,
                // metaData is also null; the NullPointerException is caught and only logged.
                try {
                    Bundle bundle = mainActivity.getPackageManager()
                            .getApplicationInfo(mainActivity.getPackageName(), PackageManager.GET_META_DATA)
                            .metaData;
                    bundle.putString("com.google.android.gms.ads.APPLICATION_ID", appId);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("Ringtone",
                            "Failed to load meta-data, NameNotFound: " + e.getMessage());
                } catch (NullPointerException e) {
                    Log.e("Ringtone",
                            "Failed to load meta-data, NullPointer: " + e.getMessage());
                }
                // Stored even when parsing failed part way, so later readers of ConfigManager see
                // the same config used here.
                ConfigManager.instance().adConfig = adConfig;

                // Both banner blocks can run; when both flags are true the AdMob and Facebook
                // banners go into the same adViewContainer, AdMob first.
                if (adConfig.admobDashboardBanner) {
                    String bannerAdUnitId = adConfig.admobDashboardBannerAdId;
                    BaseAdView bannerView = new admob.AdView(mainActivity);
                    bannerView.setAdSize(admob.AdSize.BANNER);
                    bannerView.setAdUnitId(bannerAdUnitId);
                    LinearLayout linearLayout = (LinearLayout) mainActivity.findViewById(R.id.adViewContainer);
                    linearLayout.addView(bannerView);
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(17);
                    bannerView.loadAd(new AdRequest(requestBuilder));
                    // The container is shown only after a banner has been added.
                    linearLayout.setVisibility(View.VISIBLE);
                }

                if (adConfig.facebookDashboardBanner) {
                    String fbAdUnitId = adConfig.fbDashboardBannerAdId;
                    AdView adView = new AdView(mainActivity, fbAdUnitId, AdSize.BANNER_HEIGHT_50);
                    LinearLayout facebookLayout = (LinearLayout) mainActivity.findViewById(R.id.adViewContainer);
                    facebookLayout.addView(adView);
                    FacebookAdListener facebookAdListener = new FacebookAdListener(1);
                    adView.loadAd(adView.buildLoadAdConfig()
                            .withAdListener(facebookAdListener)
                            .build());
                    facebookLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                // Kind 2: argument is the downloaded ringtone list; it replaces the adapter's list
                // rather than merging with it, then the adapter is told to redraw.
                RingtoneAdapter adapter =
                        ((MainActivity) ((RingtoneListState) this.target).activity).adapter;
                adapter.ringtones = (ArrayList) this.argument;
                adapter.notifyDataSetChanged();
                break;
            case 3:
                // Kind 3: target is a file name appended to the base URL, which comes from the
                // system property ringtone.content.url or its default; for "ringtones.json" the
                // request goes to that base followed by ringtones.json.
                String fileName = (String) this.target;
                FetchCallback fetchCallback = (FetchCallback) this.argument;
                HttpURLConnection connection = null;
                try {
                    connection =
                            (HttpURLConnection)
                                    new URL(System.getProperty("ringtone.content.url", "https://content.example/ringtone/rajasthani/")
                                            .concat(fileName)).openConnection();
                    // Asks the server to close the connection after the response; connect and read
                    // each time out after 5000 ms, and a timeout ends in onError through the catch
                    // below.
                    connection.setRequestProperty("Connection", "close");
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    String response =
                            NetworkUtils.readStream(
                                    new BufferedInputStream(
                                            connection.getInputStream()));
                    // A null text from readStream is reported as "Error fetching data"; an
                    // Exception thrown from onSuccess itself is also caught and reported through
                    // onError.
                    if (response != null) {
                        fetchCallback.onSuccess(response);
                    } else {
                        fetchCallback.onError("Error fetching data");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    fetchCallback.onError(e.getMessage());
                } finally {
                    // connection stays null when building the URL or opening it fails, so
                    // disconnect runs only once openConnection has returned.
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                break;
            case 4:
                // Kind 4: createAsync exists from API 28; its messages are asynchronous and are
                // not held back by synchronization barriers on the main looper.
                Handler handler =
                        Build.VERSION.SDK_INT >= 28
                                ? Handler.createAsync(Looper.getMainLooper())
                                : new Handler(Looper.getMainLooper());
                // The delay is 5000 to 5999 ms, for example 5000 + 437 = 5437.
                int randomDelay = new Random().nextInt(1000);
                // ProfileWriteTask gets the Context from argument and runs on the main looper
                // after the random delay.
                handler.postDelayed(new ProfileWriteTask((Context) this.argument, 0), randomDelay + 5000);
                break;
            case 5:
                // Kind 5: false tells JobScheduler the job does not need to be rescheduled.
                JobInfoSchedulerService jobInfoSchedulerService =
                        (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                break;
            case 6:
                // Kind 6: once delegate is no longer EMPTY_PROVIDER, a further call throws
                // IllegalStateException before touching the lock or the stored provider.
                OptionalProvider optionalProvider = (OptionalProvider) this.target;
                Provider provided = (Provider) this.argument;
                if (optionalProvider.delegate != OptionalProvider.EMPTY_PROVIDER) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredHandler pendingHandler;
                // The pending handler is read and cleared and the delegate replaced under the
                // lock; the handler is then called outside the lock with the new provider.
                synchronized (optionalProvider) {
                    pendingHandler = optionalProvider.handler;
                    optionalProvider.handler = null;
                    optionalProvider.delegate = provided;
                }
                pendingHandler.handle(provided);
                break;
            case 7:
                // Kind 7: target is the LazySet and argument the Provider, handled as addToSet
                // describes.
                addToSet();
                break;
            case 8:
                // Kind 8: priority and StrictMode policy are applied to the thread running this
                // task before the Runnable in argument runs, and they stay on that thread
                // afterwards; a null policy leaves the current one in place.
                ThreadSettings threadConfig = (ThreadSettings) this.target;
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.policy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.argument).run();
                break;
            case 9:
                // Kind 9: target is the Callable whose result completes the future held in the
                // argument's activity field.
                Callable callable = (Callable) this.target;
                SettableFuture future = (TaskFuture) ((RingtoneListState) this.argument).activity;
                try {
                    // A result goes to set and any Exception goes to setException. Exactly one of
                    // them is called.
                    future.set(callable.call());
                } catch (Exception e) {
                    future.setException(e);
                }
                break;
            case 10:
                // Kind 10: target is the SerialTaskGuard that is told when the Runnable in
                // argument ends.
                SerialTaskGuard guard = (SerialTaskGuard) this.target;
                Runnable runnable = (Runnable) this.argument;
                // guard.taskEnded() runs whether the runnable returns or throws. An exception still
                // propagates after it.
                try {
                    runnable.run();
                    break;
                } finally {
                    guard.taskEnded();
                }
            // Kind 11: target is a FlagStore and argument the flag name, which is set to false.
            case 11:
                ((FlagStore) this.target).setFlag((String) this.argument, Boolean.FALSE);
                break;
            case 12:
                // Kind 12: the holder's transport context is copied with HIGHEST priority and
                // handed to the runtime scheduler.
                PrefetchTask prefetchTask = (PrefetchTask) this.target;
                // Any Exception during scheduling is swallowed, so the latch below is counted down
                // in every case and a thread waiting on it is released.
                try {
                    ContextHolder holder = prefetchTask.holder;
                    TransportContext prioritized = holder.transportContext.withPriority(Priority.HIGHEST);
                    TransportRuntime.getInstance().scheduler.schedule(prioritized, 1);
                } catch (Exception e) {
                }
                ((CountDownLatch) this.argument).countDown();
                break;
            // Default: any kind outside 0 to 12, including negative values, passes the Typeface in
            // argument to the TypefaceCallback in target.
            default:
                ((TypefaceCallback) this.target).onTypefaceRetrieved((Typeface) this.argument);
                break;
        }
    }
}
