/*
 * Runs many unrelated deferred jobs through one Runnable. Each instance pairs an integer taskType
 * with a payload object, and run() switches on the type, casts the payload to the class that
 * branch expects and performs that job. The jobs include ad session and view teardown, request
 * callbacks, batched log upload, heartbeat rescheduling, load-failure notices, app set ID expiry,
 * consent callbacks, measurement backgrounding, trigger registration and remote config refresh.
 * Some branches hand new TaskRunnable or task objects to an executor, so teardown and periodic
 * work carry on in later runs. A payload of the wrong class for its type fails with
 * ClassCastException at the cast.
 */
package ads.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.adcolony.sdk.AdColonyAdViewActivity;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.android.gms.internal.ads.mr;
import com.google.android.gms.internal.ads.nl;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.measurement.ra;
import com.google.android.gms.internal.measurement.ua;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.ump.ConsentInformation;

import measurement.AppMeasurementWrapper;
import measurement.MeasurementController;
import measurement.BackgroundEvent;
import measurement.TriggerTask;
import measurement.TriggerRegistrar;
import measurement.MeasurementLogger;
import measurement.TriggerStore;
import measurement.TriggerConfig;
import measurement.Scheduler;
import measurement.FeatureFlags;

import core.AdColonySingleton;
import appset.AppSetIdContext;
import configstore.ConfigSource;
import adload.AdLoadCallback;
import adload.AdLoadHolder;
import adload.InterstitialLoadHolder;
import adload.NativeLoadHolder;
import adinit.AdInitializer;
import pending.PendingAction;
import worker.ThreadChecker;
import worker.SignalWorker;
import consent.ConsentFormListener;
import consent.ConsentFormHolder;
import consent.ConsentFormLoader;
import consent.ConsentError;
import dispatch.DispatchAction;
import remoteconfig.ConfigRefresher;
import remoteconfig.RefreshSchedule;
import listener.AdCallback;
import json.JsonUtils;
import function.ActionCallback;
import app.library.TaggedWrapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

/**
 * Runs one of several deferred tasks, selected by {@code taskType}, on {@code taskData}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 through 28 have their own cases, and any other value
     * falls to the default, which treats taskData as a PendingAction.
     */
    public final int taskType;
    /**
     * Payload whose required class depends on taskType. Each branch casts it without checking
     * first, so the pairing must be correct when the object is built.
     */
    public final Object taskData;

    /**
     * Takes the type first. The (Object, int) constructor below stores the same two fields with
     * the arguments in the opposite order, so both forms build the same task.
     */
    public TaskRunnable(int taskType, Object taskTarget) {
        this.taskType = taskType;
        this.taskData = taskTarget;
    }

    /**
     * Fixes the type at 21, the branch that expires the stored app set ID, so this payload cannot
     * be paired with any other type.
     */
    public TaskRunnable(AppSetIdContext appSetIdContext) {
        this.taskType = 21;
        this.taskData = appSetIdContext;
    }

    public TaskRunnable(Object taskTarget, int taskType) {
        this.taskType = taskType;
        this.taskData = taskTarget;
    }

    @Override
    public final void run() {
        Object obj;
        switch (taskType) {
            case 0:
                // Arms a 15000 ms timeout on the controller's tracker, then puts the request's
                // options under the key "options" and sends them as Options.set_options.
                AdColonyController adColonyController = AdColonySingleton.getController();
                adColonyController.timeoutTracker.setTimeout(15000L);
                JsonMessage jsonMessage = new JsonMessage();
                JsonUtils.putJson(jsonMessage, "options", ((SetOptionsRequest) this.taskData).options);
                new ControllerMessage(1, jsonMessage, "Options.set_options").send();
                break;
            case 1:
                Context context = AdColonySingleton.context;
                // e() is called only when the current context is an ad view activity; any other
                // context skips it.
                if (context instanceof AdColonyAdViewActivity) {
                    AdColonyAdViewActivity adColonyAdViewActivity = (AdColonyAdViewActivity) context;
                    adColonyAdViewActivity.e();
                }
                AdColonyController adColonyController2 = AdColonySingleton.getController();
                SessionStore sessionStore = adColonyController2.getSessionStore();
                String str = ((AdSession) this.taskData).id;
                // Removal by id runs under the store's lock because the sessions map is shared.
                // The session is then also removed by its separate sessionKey.
                synchronized (sessionStore.lock) {
                    obj = (AdSession) ((Map) sessionStore.sessions).remove(str);
                }
                sessionStore.removeSession(((AdSession) this.taskData).sessionKey);
                JsonMessage jsonMessage2 = new JsonMessage();
                JsonUtils.putString(jsonMessage2, "id", ((AdSession) this.taskData).id);
                new ControllerMessage(1, jsonMessage2, "AdSession.on_ad_view_destroyed").send();
                AdCallbackRef adCallbackRef = ((AdSession) this.taskData).callbackRef;
                // The counter drops by one for each destroyed view, and the controller shuts down
                // when it reaches 0. Example: with adViewCount 2, one destroy leaves 1 and nothing
                // else happens; the next leaves 0 and calls shutdown(). A null callbackRef leaves
                // the count untouched.
                if (adCallbackRef != null) {
                    AdWrapper adWrapper = (AdWrapper) adCallbackRef;
                    AdColonyController adColonyController3 = adWrapper.controller;
                    int i = adColonyController3.adViewCount;
                    adColonyController3.adViewCount = i - 1;
                    if (i - 1 == 0) {
                        adWrapper.controller.shutdown();
                        break;
                    }
                }
                break;
            case 2:
                // The filled callback is delivered only when the interstitial activity is not the
                // current context; otherwise nothing is delivered here.
                if (!(AdColonySingleton.context instanceof AdColonyInterstitialActivity)) {
                    InterstitialRequest interstitialRequest = (InterstitialRequest) this.taskData;
                    AdCallback adCallback = interstitialRequest.callback;
                    if (adCallback != null) {
                        adCallback.onRequestFilled(interstitialRequest);
                    }
                }
                break;
            // Cases 3, 9, 18, 20 and 23 each forward to a single method on their payload.
            case 3:
                ((ActionCallback) this.taskData).invoke();
                break;
            case 4:
                ((AdWebView) this.taskData).setWebChromeClient(null);
                AdWebView adWebView = (AdWebView) this.taskData;
                ((AdWebView) this.taskData).setWebViewClient(new AdWebViewClient(adWebView, 1));
                ((AdWebView) this.taskData).clearCache(true);
                ((AdWebView) this.taskData).removeAllViews();
                ((AdWebView) this.taskData).loadUrl("about:blank");
                break;
            case 5:
                ((ModuleWebView) this.taskData).removeJavascriptInterface("NativeLayer");
                break;
            case 6:
                AdRequest2 adRequest2 = (AdRequest2) this.taskData;
                // The request is rebuilt from its data before the context check, so it is set even
                // when the missing-context message is logged.
                adRequest2.setRequest(RequestFactory.create(adRequest2.data));
                if (!AdColonySingleton.hasValidContext()) {
                    android.support.v4.media.e_2.z(0, 0, "RequestNotFilled called for AdView due to a missing context. ", true);
                    break;
                }
                break;
            case 7:
                AdContainer adContainer = (AdContainer) this.taskData;
                // viewKeys and viewEntries are parallel lists read at the same index. Each entry
                // is removed from the registry list under its key while the registry map's lock is
                // held.
                for (int i2 = 0; i2 < adContainer.viewEntries.size(); i2++) {
                    String str2 = (String) adContainer.viewKeys.get(i2);
                    AdViewEntry adViewEntry = (AdViewEntry) adContainer.viewEntries.get(i2);
                    ModuleRegistry moduleRegistry = AdColonySingleton.getController().getModuleRegistry();
                    HashMap hashMap = moduleRegistry.entriesByKey;
                    synchronized (hashMap) {
                        ArrayList arrayList = (ArrayList) moduleRegistry.entriesByKey.get(str2);
                        if (arrayList != null) {
                            arrayList.remove(adViewEntry);
                        }
                    }
                }
                adContainer.viewKeys.clear();
                adContainer.viewEntries.clear();
                adContainer.removeAllViews();
                adContainer.activeAd = null;
                adContainer.activeAdComponent = null;
                // Web views are handled by kind. Presenters are left alone. Module web views are
                // removed from the controller's module map and registry. Any other view is flagged
                // destroying and posted as a type 4 task, and the flag keeps a view from being
                // queued twice.
                for (AdWebView adWebView2 : (Collection<AdWebView>) adContainer.webViews.values()) {
                    if (!(adWebView2 instanceof AdPresenter)) {
                        if (adWebView2 instanceof ModuleWebView) {
                            ModuleWebView moduleWebView = (ModuleWebView) adWebView2;
                            AdColonyController controller = AdColonySingleton.getController();
                            int moduleId = moduleWebView.getModuleId();
                            controller.moduleMap.remove(Integer.valueOf(moduleId));
                            controller.moduleRegistry.removeModule(moduleWebView.getAdcModuleId());
                        } else {
                            if (!adWebView2.destroying) {
                                adWebView2.destroying = true;
                                AdColonyExecutor.post(new TaskRunnable(adWebView2, 4));
                            }
                        }
                    }
                }
                // Components are destroyed and flagged before every map is cleared; cleared then
                // marks the container as torn down.
                Iterator it = adContainer.adComponents.values().iterator();
                while (it.hasNext()) {
                    AdComponent adComponent = (AdComponent) it.next();
                    adComponent.destroy();
                    adComponent.destroyed = true;
                }
                adContainer.adComponents.clear();
                adContainer.componentIds.clear();
                adContainer.webViews.clear();
                adContainer.slotMap.clear();
                adContainer.cacheMap.clear();
                adContainer.bindingMap.clear();
                adContainer.cache.clear();
                adContainer.cleared = true;
                break;
            case 8:
                AdPresenter.present((AdPresenter) this.taskData);
                break;
            case 9:
                ((AdLoader) this.taskData).load();
                break;
            case 10:
                MessageQueue messageQueue = (MessageQueue) this.taskData;
                // Holds the queue's monitor across serializing, uploading and clearing. The list
                // is emptied on success and after an IOException or JSONException alike, so a
                // failed batch is dropped, not retried. An empty list sends nothing.
                synchronized (messageQueue) {
                    try {
                        if (((List) messageQueue.messages).size() > 0) {
                            String serialize = messageQueue.serialize((SessionInfo) messageQueue.sessionInfo, (List) messageQueue.messages);
                            TaggedWrapper taggedWrapper = (TaggedWrapper) messageQueue.writer;
                            taggedWrapper.postGzip(serialize);
                            ((List) messageQueue.messages).clear();
                        }
                    } catch (IOException unused) {
                        ((List) messageQueue.messages).clear();
                    } catch (JSONException unused2) {
                        ((List) messageQueue.messages).clear();
                    }
                }
                break;
            case 11:
                JsonMessage jsonMessage3 = new JsonMessage();
                // Wraps the payload string as an open_hook custom message on the controller
                // channel.
                JsonUtils.putString(jsonMessage3, "type", "open_hook");
                JsonUtils.putString(jsonMessage3, "message", (String) this.taskData);
                new ControllerMessage(0, jsonMessage3, "CustomMessage.controller_send").send();
                break;
            case 12:
                // The heartbeat is sent on every run, but the next one is scheduled only while the
                // singleton is active. The new task is stored on the handler and scheduled after a
                // delay derived from the controller's heartbeatInterval. Once the singleton is
                // inactive, the chain stops.
                new ControllerMessage("AdColony.heartbeat", 1).send();
                HeartbeatHandler heartbeatHandler = (HeartbeatHandler) this.taskData;
                if (AdColonySingleton.isActive()) {
                    long j = AdColonySingleton.getController().heartbeatInterval;
                    DelayCalculator delayCalculator = new DelayCalculator(j);
                    HeartbeatTask heartbeatTask = new HeartbeatTask(28, heartbeatHandler, delayCalculator);
                    heartbeatHandler.heartbeatTask = heartbeatTask;
                    AdColonyExecutor.schedule(heartbeatTask, delayCalculator.calculate());
                    break;
                }
                break;
            case 13:
                ((MediaView) this.taskData).removeAllViews();
                ((MediaView) this.taskData).mAdComponentViewApi = null;
                ((MediaView) this.taskData).mMediaViewApi = DynamicLoaderFactory.makeLoader(((MediaView) this.taskData).mConstructorParams.getContext()).createMediaViewApi();
                MediaView mediaView = (MediaView) this.taskData;
                mediaView.attachAdComponentViewApi(mediaView.mMediaViewApi);
                ((MediaView) this.taskData).mMediaViewApi.initialize(((MediaView) this.taskData).mConstructorParams, (MediaView) this.taskData);
                break;
            case 14:
                // Cases 14 to 16 report a failed load to a remote listener when one is set. A
                // RemoteException is logged and swallowed, so the task still finishes. Cases 14
                // and 15 pass code 1; case 16 completes with an empty list.
                AdLoadCallback adCallback2 = ((AdLoadHolder) this.taskData).loadState.callback;
                if (adCallback2 != null) {
                    try {
                        adCallback2.onAdFailedToLoad(1);
                        break;
                    } catch (RemoteException e2) {
                        ot.h("Could not notify onAdFailedToLoad event.", e2);
                        break;
                    }
                }
                break;
            case 15:
                AdLoadCallback adCallback3 = ((InterstitialLoadHolder) this.taskData).callback;
                if (adCallback3 != null) {
                    try {
                        adCallback3.onAdFailedToLoad(1);
                        break;
                    } catch (RemoteException e3) {
                        ot.h("Could not notify onAdFailedToLoad event.", e3);
                        break;
                    }
                }
                break;
            case 16:
                nl nlVar = ((NativeLoadHolder) this.taskData).listener;
                if (nlVar != null) {
                    try {
                        nlVar.H1(Collections.emptyList());
                        break;
                    } catch (RemoteException e4) {
                        ot.h("Could not notify onComplete event.", e4);
                        break;
                    }
                }
                break;
            case 17:
                // A null payload is allowed here and does nothing.
                mr mrVar = (mr) this.taskData;
                if (mrVar != null) {
                    try {
                        mrVar.J(1);
                        break;
                    } catch (RemoteException e5) {
                        ot.i("#007 Could not call remote method.", e5);
                        break;
                    }
                }
                break;
            case 18:
                ((AdInitializer) this.taskData).initialize();
                break;
            case 19:
                Thread.currentThread();
                ((ThreadChecker) this.taskData).check();
                break;
            case 20:
                ((SignalWorker) this.taskData).runPending();
                break;
            case 21:
                // Clears the stored app set ID once it has gone unused past its lifetime.
                SharedPreferences sharedPreferences = ((AppSetIdContext) this.taskData).context.getSharedPreferences("app_set_id_storage", 0);
                // -1 means no use was recorded, and then nothing is cleared. Otherwise the expiry
                // is last use plus 33696000000 ms. For example, a last use of 1000 gives
                // 33696001000, and the ID is cleared only once the current time exceeds that.
                long j2 = sharedPreferences.getLong("app_set_id_last_used_time", -1L);
                long j3 = j2 != -1 ? 33696000000L + j2 : -1L;
                if (j3 != -1 && System.currentTimeMillis() > j3) {
                    Context context5 = ((AppSetIdContext) this.taskData).context;
                    // The ID and its timestamp are removed in two separate synchronous commits. A
                    // failed commit is only logged, so one value can be removed while the other
                    // remains.
                    if (!context5.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        String valueOf = String.valueOf(context5.getPackageName());
                        Log.e("AppSet", valueOf.length() != 0 ? "Failed to clear app set ID generated for App ".concat(valueOf) : new String("Failed to clear app set ID generated for App "));
                    }
                    if (!context5.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                        String valueOf2 = String.valueOf(context5.getPackageName());
                        Log.e("AppSet", valueOf2.length() != 0 ? "Failed to clear app set ID last used time for App ".concat(valueOf2) : new String("Failed to clear app set ID last used time for App "));
                    }
                }
                break;
            case 22:
                ConsentError consentError = new ConsentError(4, "Web view timed out.");
                // getAndSet(null) takes the listener atomically, so this timeout failure is
                // reported at most once, and any later getAndSet on the same reference gets null.
                ConsentFormListener consentFormListener = (ConsentFormListener) ((ConsentFormHolder) this.taskData).listenerRef.getAndSet(null);
                if (consentFormListener != null) {
                    consentFormListener.onConsentFormLoadFailure(consentError.getFormError());
                    break;
                }
                break;
            case 23:
                ((ConsentFormLoader) this.taskData).load();
                break;
            case 24:
                ((ConsentInformation.OnConsentInfoUpdateSuccessListener) this.taskData).onConsentInfoUpdateSuccess();
                break;
            case 25:
                // Must run on the measurement worker thread, since checkOnWorkerThread is called
                // before any state changes. It logs the move to background, sets the persisted
                // background flag and marks the controller inBackground.
                BackgroundEvent backgroundEvent = (BackgroundEvent) this.taskData;
                AppMeasurementWrapper measurementWrapper = backgroundEvent.wrapper;
                long timestamp = backgroundEvent.timestamp;
                ((MeasurementController) measurementWrapper.target).checkOnWorkerThread();
                ((MeasurementController) measurementWrapper.target).getLogger().debugLog.log("Application going to the background");
                ((MeasurementController) measurementWrapper.target).getPreferences().backgroundFlag.set(true);
                MeasurementController measurementController = (MeasurementController) measurementWrapper.target;
                measurementController.checkOnWorkerThread();
                measurementController.inBackground = true;
                // Unless engagement tracking is disabled, the tracker's scheduled work is
                // cancelled before d() is called with the session time.
                if (!((MeasurementController) measurementWrapper.target).getConfig().isEngagementTrackingDisabled()) {
                    com.google.android.gms.internal.ads.b3_2 engagementTracker = ((MeasurementController) measurementWrapper.target).engagementTracker;
                    long sessionTime = backgroundEvent.sessionTime;
                    ((Scheduler) engagementTracker.d).cancel();
                    ((MeasurementController) measurementWrapper.target).engagementTracker.d(sessionTime, false, false);
                }
                ((ua) ra.c.get()).getClass();
                // The flag decides what is recorded. When it is on, only the backgrounded
                // timestamp goes to the info log. When it is off, an _ab event with origin auto
                // and an empty bundle is logged at that timestamp.
                if (((MeasurementController) measurementWrapper.target).getConfig().isFlagEnabled(null, FeatureFlags.BACKGROUND_TIMESTAMP_LOGGING)) {
                    MeasurementLogger measurementLogger = ((MeasurementController) measurementWrapper.target).getLogger();
                    Long backgroundedAt = timestamp;
                    measurementLogger.infoLog.logValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                } else {
                    ((MeasurementController) measurementWrapper.target).getEventLogger().logEvent(timestamp, new Bundle(), "auto", "_ab");
                }
                break;
            case 26:
                TriggerRegistrar triggerRegistrar = (TriggerRegistrar) this.taskData;
                TriggerStore triggerStore = triggerRegistrar.store;
                // The store, the config and the logger each pass through their own require check
                // before use.
                TriggerRegistrar.requireStore(triggerStore);
                triggerStore.ensureOpen();
                // A trigger task starts on a new thread only when the store count is exactly 1.
                // Any other count, including 0, logs an ineligibility warning instead.
                if (triggerStore.getCount() == 1) {
                    TriggerConfig triggerConfig = triggerRegistrar.config;
                    TriggerRegistrar.requireConfig(triggerConfig);
                    new Thread(new TriggerTask(triggerConfig, 3)).start();
                    break;
                } else {
                    MeasurementLogger triggerLogger = triggerRegistrar.logger;
                    TriggerRegistrar.requireLogger(triggerLogger);
                    triggerLogger.warnLog.log("registerTrigger called but app not eligible");
                    break;
                }
            case 27:
                ((TextInputLayout) this.taskData).d_3.h.performClick();
                ((TextInputLayout) this.taskData).d_3.h.jumpDrawablesToCurrentState();
                break;
            case 28:
                ConfigRefresher configRefresher = (ConfigRefresher) this.taskData;
                // Nothing happens unless a refresh is needed. Before the stored nextRefresh time,
                // the refresh is only rescheduled.
                if (configRefresher.needsRefresh()) {
                    RefreshSchedule schedule = configRefresher.scheduleStore.getSchedule();
                    if (new Date(System.currentTimeMillis()).before(schedule.nextRefresh)) {
                        configRefresher.scheduleRefresh();
                        break;
                    } else {
                        ConfigSource configSource = (ConfigSource) configRefresher.source;
                        // Otherwise the remote and local fetches both start. whenAllComplete waits
                        // until both finish, whether they succeed or fail, then runs the
                        // continuation on the refresher's executor. A final step runs on the same
                        // executor once that continuation's task completes.
                        Task fetchRemote = configSource.fetchRemote();
                        Task fetchLocal = configSource.fetchLocal();
                        Task whenAllComplete = Tasks.whenAllComplete(fetchRemote, fetchLocal);
                        com.applovin.exoplayer2.a.v_2 continuation = new com.applovin.exoplayer2.a.v_2(configRefresher, fetchRemote, fetchLocal, 4);
                        ScheduledExecutorService scheduledExecutorService = configRefresher.executor;
                        Task continueWithTask = whenAllComplete.continueWithTask(scheduledExecutorService, continuation);
                        Tasks.whenAllComplete(continueWithTask).continueWith(scheduledExecutorService, new androidx.navigation.ui.c_2(14, configRefresher, continueWithTask));
                        break;
                    }
                }
                break;
            default:
                // Any taskType without its own case, such as a negative value or one above 28,
                // lands here, so the payload must be a PendingAction. The target of its wrapper
                // dispatches a new action built from that wrapper.
                AppMeasurementWrapper appMeasurementWrapper = ((PendingAction) this.taskData).wrapper;
                ((TaskDispatcher) appMeasurementWrapper.target).dispatch(new DispatchAction(appMeasurementWrapper));
                break;
        }
    }
}
