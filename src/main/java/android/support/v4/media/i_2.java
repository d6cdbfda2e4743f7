/*
 * Bundles many unrelated small jobs into one Runnable. The constructor stores a kind number and
 * three untyped slots (owner, payload, holder), and run switches on the kind, casts the slots to
 * the types that branch expects, and does the work on whatever thread runs the instance. Branches
 * cover ad signal collection and encoding, interstitial ad teardown and setup, listener fan-out,
 * database inserts, network response delivery, preference loading, lifecycle callback replay,
 * consent actions and several measurement-service calls. Instances share no fields with each
 * other; a branch works on its own slots together with the static objects it reaches. A caller
 * must pair each kind with slot objects of the matching types, since a mismatch shows up only as a
 * ClassCastException inside run.
 */
package android.support.v4.media;

import android.app.job.JobParameters;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.security.NetworkSecurityPolicy;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.e0_2;
import com.google.android.gms.common.api.internal.zzd;
import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.dc;
import com.google.android.gms.internal.ads.e51;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.vl;
import com.google.android.gms.internal.ads.ys;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.g3_2;
import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.k3;
import com.google.android.gms.internal.measurement.l3_2;
import com.google.android.gms.internal.measurement.r2_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzba;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzno;
import com.google.android.ump.ConsentInformation;
import com.smile.parkour.games.remote.model.UpdateData;
import com.yandex.mobile.ads.impl.y42;

import adsutil.SignalWorker;

import consent.ActionHandler;
import consent.ConsentManager;
import consent.ConsentResult;
import consent.DbWriter;

import ads.bridge.AdActivity;
import ads.bridge.AdColonyController;
import ads.bridge.AdColonyExecutor;
import ads.bridge.AdContainer;
import ads.bridge.AdLoader;
import ads.bridge.AdPresenter;
import ads.bridge.AdRequestRegistry;
import ads.bridge.AdViewEntry;
import ads.bridge.BridgeTask;
import ads.bridge.Constants;
import ads.bridge.DataStore;
import ads.bridge.DeviceSignals;
import ads.bridge.InterstitialAd2;
import ads.bridge.JsonObject;
import ads.bridge.ModuleRegistry;
import ads.bridge.ModuleView;
import com.android.volley.Response;
import ads.bridge.OmidSession;
import ads.bridge.PageResources;
import ads.bridge.PendingSignals;
import ads.bridge.SessionSignal;
import ads.bridge.SignalCounter;
import ads.bridge.SignalFetchTask;
import ads.bridge.Strings;
import ads.bridge.TaskRunnable;

import analytics.AppIdWrapper;
import analytics.ConfigStore;
import analytics.ConsentType;
import analytics.EventDatabase;
import analytics.EventNames;
import analytics.EventUtils;
import analytics.JobFinisher;
import analytics.JobServiceHelper;
import analytics.LogChannel;
import analytics.MeasurementEngine;
import analytics.MeasurementLogger;
import analytics.MeasurementService;
import analytics.MeasurementServiceImpl;
import analytics.ReferrerConnection;
import analytics.ReferrerTask;
import analytics.Scheduler;
import analytics.ServiceClient;
import analytics.TriggerRegistrar;
import analytics.TriggerStore;

import guard.AdComponent;

import events.AdEventHost;
import app.remote.GameStore;
import app.remote.NetworkRequest;
import app.remote.UpdateStore;
import http.ErrorListener;
import http.NetworkError;
import callbacks.AdCallback;
import tasks.ActionCallable;
import tasks.CookieQueryTask;
import query.QueryCallback;
import runtime.AdColonySingleton;
import request.BuiltRequest;
import request.RequestBuilder;
import services.AdsServices;
import webutil.CookieUtil;
import json.JsonUtil;
import kotlin.jvm.internal.Intrinsics;
import layout.ViewAttacher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runnable that performs one of several small tasks, selected by {@code kind}.
 */
public final class i_2 implements Runnable {
    /**
     * Selects the branch taken by run. Kinds 0 to 12 and 14 to 26 have their own cases, and every
     * other value, 13 included, falls to the default branch.
     */
    public final int kind;
    /**
     * The three slots hold different types for each kind and are cast again at each use. For
     * example, kind 9 expects a SignalWorker in owner and a Context in payload, while kind 7
     * expects a NetworkRequest in owner and a Response in payload.
     */
    public final Object owner;
    public final Object payload;
    public final Object holder;

    /**
     * Fixes kind 9, so run loads the worker's stored settings through the given Context.
     */
    public i_2(SignalWorker signalWorker, Context context) {
        this.kind = 9;
        this.owner = signalWorker;
        this.payload = context;
        this.holder = "admob";
    }

    private void onServiceConnected() {
        if (n_2.b) {
            Log.d("MediaBrowserCompat", "MediaServiceConnection.onServiceConnected name=" + (ComponentName) this.owner + " binder=" + (IBinder) this.payload);
            ((k) this.holder).getClass();
            throw null;
        }

        ((k) this.holder).getClass();
        throw null;
    }

    /**
     * Builds one JSON signal object from the stored ad state, filtered device data, the
     * advertising and app-set ids, session info and extra signals. It then counts the call, drops
     * empty values, encodes the result and posts it, together with this runnable, as a BridgeTask
     * on the executor.
     */
    private void sendSignals() {
        AdColonyController controller = (AdColonyController) this.owner;
        SignalCounter counter = (SignalCounter) this.payload;

        // A positive timeout lets ids that are not ready yet be fetched with that time limit. Zero
        // or a negative value takes the current values without waiting on readiness.
        long timeoutMs = controller.signalTimeoutMs;

        ExecutorService executor = Strings.executor;

        DeviceSignals signalSource = controller.deviceSignals();

        // The stored ad state goes in slot 0 and the device data in slot 1 of this fixed
        // two-element base.
        JsonObject[] baseObjects = new JsonObject[2];
        JsonObject storedData = controller.adsState().data;
        ThreadPoolExecutor pool = AdColonyExecutor.pool;
        storedData.filterKeys(new String[]{"ads_to_restore"});
        baseObjects[0] = storedData;

        JsonObject deviceData = signalSource.deviceJson();
        deviceData.filterKeys(new String[]{"data_path", "media_path", "temp_storage_path", "device_api", "display_dpi",
                "mac_address", "memory_class", "memory_used_mb", "model", "arch", "timezone_ietf", "timezone_gmt_m",
                "timezone_dst_m", "density", "dark_mode", "launch_metadata"});
        baseObjects[1] = deviceData;

        // Arrays.asList returns a fixed-size list, so it is copied into an ArrayList before the id
        // and session objects are appended.
        List baseList = Arrays.asList(baseObjects);
        ArrayList allObjects = new ArrayList<>(baseList);

        if (timeoutMs > 0L) {
            PendingSignals pendingSignals = new PendingSignals(0);

            // A ready id is added at once. Otherwise a fetch task limited by timeoutMs is queued;
            // task variant 0 is queued for the advertising info and variant 1 for the app-set
            // info.
            if (signalSource.advertisingInfo.ready) {
                allObjects.add(signalSource.advertisingJson());
            } else {
                pendingSignals.add(new SignalFetchTask(signalSource, timeoutMs, 0));
            }

            if (signalSource.appSetInfo.ready) {
                allObjects.add(signalSource.appSetJson());
            } else {
                pendingSignals.add(new SignalFetchTask(signalSource, timeoutMs, 1));
            }

            // With asyncSession set, the session info is fetched like the ids. Otherwise it is
            // built at once with -1L.
            if (controller.asyncSession) {
                pendingSignals.add(new SessionSignal(timeoutMs));
            } else {
                allObjects.add(Strings.sessionInfo(-1L));
            }

            // Results from queued fetches are appended only when at least one fetch was queued,
            // after the objects that were ready.
            if (!pendingSignals.isEmpty()) {
                allObjects.addAll(pendingSignals.collect());
            }
        } else {
            // Without a positive timeout, all three objects are taken directly, whether or not
            // their sources report ready.
            allObjects.add(signalSource.advertisingJson());
            allObjects.add(signalSource.appSetJson());
            allObjects.add(Strings.sessionInfo(-1L));
        }

        // Extra signals are appended last, after the id and session objects, before everything is
        // merged into one object.
        allObjects.add(controller.extraSignals);
        JsonObject jsonObject = JsonUtil.merge((JsonObject[]) allObjects.toArray(new JsonObject[0]));

        // The counter is incremented before it is written. A counter at 0 writes signals_count 1
        // and is left at 1, so the next call writes 2.
        JsonUtil.putInt(++counter.count, jsonObject, "signals_count");

        Context context = AdColonySingleton.context;
        // device_audio is false when no context is set. Otherwise it is derived from the current
        // audio volume.
        JsonUtil.putBoolean(jsonObject, "device_audio",
                context == null ? false : AdColonyExecutor.isAudible(AdColonyExecutor.audioVolume(context)));

        // Drop keys whose value is null, an empty array, an empty object or an empty string.
        synchronized (jsonObject.json) {
            Iterator<String> iterator = jsonObject.json.keys();
            while (iterator.hasNext()) {
                Object value = jsonObject.opt(iterator.next());
                // For example, {"a":"", "b":[], "c":{}, "d":0} keeps only "d". Zero and false do
                // not count as empty under this test, so they stay.
                if (value != null && (!(value instanceof JSONArray) || ((JSONArray) value).length() != 0)
                        && ((!(value instanceof JSONObject) || ((JSONObject) value).length() != 0) && !value.equals(""))) {
                    continue;
                }
                iterator.remove();
            }
        }

        // The JSON text is turned into bytes with the shared charset before it is encoded.
        byte[] payloadBytes = jsonObject.toString().getBytes(Constants.charset);

        String encodedPayload;
        // customEncoding selects the shared string encoder. Otherwise Base64 with flag 0 (DEFAULT)
        // is used, which wraps lines at 76 characters and ends with a newline.
        if (controller.customEncoding) {
            encodedPayload = Strings.encode(payloadBytes);
        } else {
            encodedPayload = Base64.encodeToString(payloadBytes, 0);
        }

        // The encoded payload leaves through the executor rather than being sent on the current
        // thread.
        BridgeTask task = new BridgeTask(1, this, encodedPayload);
        AdColonyExecutor.post(task);
    }

    /**
     * Closes a showing interstitial. Under an AdActivity context, an empty JSON message is sent to
     * that activity for the ad id held in payload. Otherwise the ad is closed here: the listener
     * is told, the ad is terminated, it is dropped from the session registry and the showing flag
     * is cleared. Both paths then release the ad's container.
     */
    private void cleanUpSession() {
        Context context = AdColonySingleton.context;
        if (context instanceof AdActivity) {
            AdRequestRegistry registry = (AdRequestRegistry) this.owner;
            JsonObject payload = new JsonObject();
            String adId = (String) this.payload;
            registry.getClass();
            AdRequestRegistry.sendToActivity(context, payload, adId);
        } else {
            InterstitialAd2 ad = (InterstitialAd2) this.holder;
            AdCallback callback = ad.listener;
            // The listener is cleared right after onClosed, so a second run for the same ad does
            // not report the close again. A null listener skips the notice only; the termination
            // steps below still run.
            if (callback != null) {
                callback.onClosed(ad);
                ((InterstitialAd2) this.holder).listener = null;
            }

            ((InterstitialAd2) this.holder).terminate();

            // The session registry is keyed by the ad's id, so only this ad's entry is removed.
            InterstitialAd2 currentAd = (InterstitialAd2) this.holder;
            currentAd.getClass();
            ((ConcurrentHashMap) AdColonySingleton.manager().sessionRegistry().sessions).remove(currentAd.id);

            // Clears the manager's showing flag once the ad is terminated and unregistered.
            AdColonySingleton.manager().showing = false;
        }

        // The container is released on both paths. Nulling it afterwards means a later run finds
        // no container and does not release it twice.
        AdContainer container = ((InterstitialAd2) this.holder).container;
        if (container != null) {
            AdRequestRegistry registry = (AdRequestRegistry) this.owner;
            registry.release(container);
            ((InterstitialAd2) this.holder).container = null;
        }
    }

    /**
     * Copies ad metadata from the page data into the interstitial, starts its measurement session
     * when possible, and then reports the ad as ready through the callback.
     */
    private void updateAdSession() {
        PageResources resources = (PageResources) this.owner;
        JsonObject rawData = resources.data;

        InterstitialAd2 ad = (InterstitialAd2) this.payload;
        // The session is created only when the ad has none yet, so a repeated update keeps the
        // existing session. An empty "iab" object leaves the session null.
        if (ad.omidSession == null) {
            JsonObject iabObject = rawData.getObject("iab");

            ad.getClass();
            if (!iabObject.isEmpty()) {
                ad.omidSession = new OmidSession(iabObject, ad.id);
            }
        }

        InterstitialAd2 targetAd = (InterstitialAd2) this.payload;
        // ad_id and view_network_pass_filter are copied into the ad as strings read from the page
        // data.
        targetAd.adId = rawData.getString("ad_id");

        InterstitialAd2 currentAd = (InterstitialAd2) this.payload;
        rawData.getString("creative_id");
        currentAd.getClass();

        InterstitialAd2 finalAd = (InterstitialAd2) this.payload;
        finalAd.viewFilter = rawData.getString("view_network_pass_filter");

        OmidSession adSession = ((InterstitialAd2) this.payload).omidSession;
        // The session is started only when it exists and its state is not 2. An
        // IllegalArgumentException from start is logged without rethrowing, so onReady still runs.
        if (adSession != null && adSession.state != 2) {
            try {
                adSession.start(null);
            } catch (IllegalArgumentException exception) {
                e_2.z(0, 0, "IllegalArgumentException when creating omid session", true);
            }
        }

        // onReady is called at the end, after the fields above are set, whether or not a session
        // was started.
        AdCallback adCallback = (AdCallback) this.holder;
        adCallback.onReady((InterstitialAd2) this.payload);
    }

    /**
     * Sends one event to every listener registered under its name, each listener getting the same
     * page resources built from the payload.
     */
    private void notifyListeners() {
        ModuleRegistry registry = (ModuleRegistry) this.holder;
        String eventName = (String) this.owner;
        JsonObject payload = (JsonObject) this.payload;

        HashMap listenerMap = registry.listeners;
        ArrayList copy;
        // The list is copied under the map's lock and iterated outside it. Listeners can therefore
        // register or unregister during dispatch without a ConcurrentModificationException, and
        // the lock is not held while handlers run.
        synchronized (listenerMap) {
            ArrayList listeners = (ArrayList) registry.listeners.get(eventName);
            // An event name with no registered list returns without building resources or calling
            // anything.
            if (listeners == null) {
                return;
            }
            copy = new ArrayList<>(listeners);
        }

        PageResources resources = new PageResources(payload);
        for (AdViewEntry listener : (ArrayList<AdViewEntry>) copy) {
            try {
                listener.handle(resources);
            } catch (RuntimeException exception) {
                String errorMsg = "" + exception.toString();
                AdColonySingleton.manager().diagnosticsLogger().report(0, 0, errorMsg, true);
                exception.printStackTrace();
                // A listener that throws is reported, and dispatch goes on to the later listeners.
            }
        }
    }

    /**
     * Creates a module view, gives it the next registry id, builds it and registers it in the
     * controller's module map. The view gets the application context rather than the Context
     * passed in owner.
     */
    private void createModule() {
        Context appContext = ((Context) this.owner).getApplicationContext();
        PageResources resources = (PageResources) this.payload;

        int counter = ModuleView.counter;
        ModuleRegistry registry = AdColonySingleton.manager().moduleRegistry();
        // The id is read and then advanced. With nextId at 7 the new module gets 7 and the
        // registry moves to 8.
        int moduleId = registry.nextId;
        registry.nextId = moduleId + 1;

        ModuleView module;
        // Page data whose type is "aurora" gets an AdPresenter with empty preset path and data.
        // Any other type, or a missing one, gets a plain ModuleView.
        if (Intrinsics.areEqual(resources.data.getString("type"), "aurora")) {
            AdPresenter presenter = new AdPresenter(appContext, moduleId, resources);
            module = presenter;
            presenter.presetPath = "";
            presenter.presetData = "";
        } else {
            module = new ModuleView(appContext, moduleId, resources);
        }

        // The module is built before it is put in the map, keyed by its own module id.
        module.build();
        ((AdColonyController) this.holder).modules.put(module.getModuleId(), module);
    }

    /**
     * Inserts one row of values into the named table. The store's monitor is held during the
     * insert, so writes by other code that locks the same store do not overlap it.
     */
    private void storeContentValues() {
        DataStore dataStore = (DataStore) this.holder;
        String table = (String) this.owner;
        ContentValues values = (ContentValues) this.payload;
        synchronized (dataStore) {
            DbWriter.insert(table, values, dataStore.database);
        }
    }

    /**
     * Delivers a finished network response. The request lock is taken first, then either the
     * result goes to the response listener or the error goes to the error listener. The request is
     * then marked or finished, and the optional follow-up runnable runs last.
     */
    private void completeLoad() {
        ((NetworkRequest) this.owner).acquireLock();

        Response wrapper = (Response) this.payload;
        // A Response carries either an error or a result. A null error means success, and the
        // stored result goes to onResponse.
        if ((NetworkError) wrapper.error == null) {
            NetworkRequest request = (NetworkRequest) this.owner;
            Object resultData = wrapper.result;
            request.responseListener.onResponse(resultData);
        } else {
            NetworkRequest errorRequest = (NetworkRequest) this.owner;
            Object errorData = wrapper.error;

            ErrorListener policy;
            // The error listener is read under the request lock. Delivery then happens outside it.
            synchronized (errorRequest.lock) {
                policy = errorRequest.errorListener;
            }
            // With no error listener, the error is dropped and the request still goes on to be
            // marked or finished below.
            if (policy != null) {
                // Any callback kind other than 6 posts UpdateData(true, null) to the update live
                // data. postValue can be called from any thread and hands the value to observers
                // on the main thread.
                switch (((handlers.RequestCallbacks) policy).kind) {
                    case 6: {
                        MutableLiveData gameLiveData = GameStore.gameLiveData;
                        break;
                    }
                    default:
                        UpdateStore.updateLiveData.postValue(new UpdateData(true, null));
                        break;
                }
            }
        }

        // An intermediate response adds a marker and leaves the request open for later responses.
        // A final one finishes the request with "done".
        if (((Response) this.payload).intermediate) {
            ((NetworkRequest) this.owner).addMarker("intermediate-response");
        } else {
            ((NetworkRequest) this.owner).finish("done");
        }

        // The optional runnable in holder runs after the request has been marked or finished. A
        // null holder skips it.
        Runnable runnable = (Runnable) this.holder;
        if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * Forwards an event name and its parameter map to the host's current listener. When the host
     * has no listener the event is discarded.
     */
    private final void dispatchAdEvent() {
        AdEventHost host = (AdEventHost) this.owner;
        String eventName = (String) this.payload;
        Map eventParams = (Map) this.holder;
        vl eventAction = (aw) host.listener;
        if (eventAction != null) {
            eventAction.C(eventName, eventParams);
        }
    }

    /**
     * Opens the preference file and, under the worker's lock, copies every stored setting into the
     * worker's fields, then lets the worker apply them. A missing key leaves its field at the
     * current value, because each read passes that field as the default.
     */
    private final void loadPreferences() {
        SignalWorker worker = (SignalWorker) this.owner;
        Context context = (Context) this.payload;

        worker.getClass();
        // Mode 0 is MODE_PRIVATE. The editor is created before the lock is taken and stored
        // together with the preferences inside it.
        SharedPreferences preferences = context.getSharedPreferences("admob", 0);
        SharedPreferences.Editor editor = preferences.edit();

        synchronized (worker.lock) {
            worker.prefs = preferences;
            worker.editor = editor;

            // NetworkSecurityPolicy exists only from API 23, so older devices skip this call.
            if (Build.VERSION.SDK_INT >= 23) {
                y42.k(NetworkSecurityPolicy.getInstance());
            }

            // For example, a file with no "use_https" key returns the current useHttps value,
            // which is written back unchanged.
            worker.useHttps = worker.prefs.getBoolean("use_https", worker.useHttps);
            worker.contentUrlOptedOut = worker.prefs.getBoolean("content_url_opted_out", worker.contentUrlOptedOut);
            worker.contentUrlHashes = worker.prefs.getString("content_url_hashes", worker.contentUrlHashes);
            worker.gadIdless = worker.prefs.getBoolean("gad_idless", worker.gadIdless);
            worker.contentVerticalOptedOut = worker.prefs.getBoolean("content_vertical_opted_out", worker.contentVerticalOptedOut);
            worker.contentVerticalHashes = worker.prefs.getString("content_vertical_hashes", worker.contentVerticalHashes);
            worker.versionCode = worker.prefs.getInt("version_code", worker.versionCode);

            // The app settings are rebuilt as a new object from the stored JSON string and
            // timestamp, each falling back to the current settings' values.
            String readSettings = worker.prefs.getString("app_settings_json", worker.appSettings.e);
            long readTimestamp = worker.prefs.getLong("app_settings_last_update_ms", worker.appSettings.f);
            worker.appSettings = new ys(readSettings, readTimestamp);

            worker.appLastBackgroundTimeMs = worker.prefs.getLong("app_last_background_time_ms", worker.appLastBackgroundTimeMs);
            worker.requestInSessionCount = worker.prefs.getInt("request_in_session_count", worker.requestInSessionCount);
            worker.firstAdReqTimeMs = worker.prefs.getLong("first_ad_req_time_ms", worker.firstAdReqTimeMs);

            Set readNeverPool = worker.prefs.getStringSet("never_pool_slots", worker.neverPoolSlots);
            worker.neverPoolSlots = readNeverPool;

            worker.displayCutout = worker.prefs.getString("display_cutout", worker.displayCutout);
            worker.appMeasurementNpa = worker.prefs.getInt("app_measurement_npa", worker.appMeasurementNpa);
            worker.sdAppMeasureNpa = worker.prefs.getInt("sd_app_measure_npa", worker.sdAppMeasureNpa);
            worker.sdAppMeasureNpaTs = worker.prefs.getLong("sd_app_measure_npa_ts", worker.sdAppMeasureNpaTs);
            worker.inspectorInfo = worker.prefs.getString("inspector_info", worker.inspectorInfo);
            worker.linkedDevice = worker.prefs.getBoolean("linked_device", worker.linkedDevice);
            worker.linkedAdUnit = worker.prefs.getString("linked_ad_unit", worker.linkedAdUnit);
            worker.gdprApplies = worker.prefs.getString("IABTCF_gdprApplies", worker.gdprApplies);
            worker.purposeConsents = worker.prefs.getString("IABTCF_PurposeConsents", worker.purposeConsents);
            worker.tcString = worker.prefs.getString("IABTCF_TCString", worker.tcString);
            worker.hasConsentForCookies = worker.prefs.getInt("gad_has_consent_for_cookies", worker.hasConsentForCookies);

            // The default "{}" turns a missing key into an empty object. Text that does not parse
            // is logged and leaves the previous nativeAdvancedSettings in place.
            try {
                String currentJson = worker.prefs.getString("native_advanced_settings", "{}");
                worker.nativeAdvancedSettings = new JSONObject(currentJson);
            } catch (JSONException jsonException) {
                ot.h("Could not convert native advanced settings to json object", jsonException);
            }

            // applyLoaded runs while the lock is still held, after every field has been refreshed,
            // so other code that locks on it never sees a half-loaded set.
            worker.applyLoaded();
        }
    }

    /**
     * Records whether the worker's WebView accepts third-party cookies in the extras bundle,
     * builds a request from those extras and runs the query with the callback from holder.
     */
    private final void syncCookies() {
        CookieQueryTask worker = (CookieQueryTask) this.owner;
        Bundle extras = (Bundle) this.payload;
        QueryCallback responseCallback = (QueryCallback) this.holder;

        worker.getClass();
        AdsServices.instance.cookieUtil.getClass();
        CookieManager manager = CookieUtil.cookieManager();
        // With no CookieManager available, accept_3p_cookie is written as false rather than left
        // out. The extras bundle passed in is changed in place.
        extras.putBoolean("accept_3p_cookie", manager != null ? manager.acceptThirdPartyCookies(worker.webView) : false);

        RequestBuilder adRequestBuilder = (RequestBuilder) new RequestBuilder().addExtras(extras);
        BuiltRequest adRequest = new BuiltRequest(adRequestBuilder);

        android.support.v4.media.session.i_2.f(worker.context, adRequest, responseCallback);
    }

    /**
     * Replays lifecycle callbacks on the callback in owner, up to the stage recorded in the
     * holder's c value. For example, c = 3 calls onCreate, onStart and onResume; c = 5 adds onStop
     * and onDestroy; c = 0 calls nothing.
     */
    private final void dispatchLifecycle() {
        e0_2 fragment = (e0_2) this.holder;
        if (fragment.c > 0) {
            LifecycleCallback callback = (LifecycleCallback) this.owner;
            Bundle savedState = fragment.d;
            // Saved state is looked up under the key in payload. With no saved bundle, onCreate
            // receives null.
            callback.onCreate(savedState != null ? savedState.getBundle((String) this.payload) : null);
        }

        // The holder is read again for each check, so each later callback is tested against the
        // current c value.
        if (((e0_2) this.holder).c >= 2) {
            ((LifecycleCallback) this.owner).onStart();
        }

        if (((e0_2) this.holder).c >= 3) {
            ((LifecycleCallback) this.owner).onResume();
        }

        if (((e0_2) this.holder).c >= 4) {
            ((LifecycleCallback) this.owner).onStop();
        }

        if (((e0_2) this.holder).c >= 5) {
            ((LifecycleCallback) this.owner).onDestroy();
        }
    }

    @Override
    public final void run() {
        // Each case casts the slots to its own types. Cases that finish their work return, so no
        // case falls through to the next.
        int action = this.kind;
        switch (action) {
            case 0: {
                onServiceConnected();
                throw null;
            }
            case 1: {
                sendSignals();
                return;
            }
            case 2: {
                cleanUpSession();
                return;
            }
            case 3: {
                updateAdSession();
                return;
            }
            case 4: {
                notifyListeners();
                return;
            }
            case 5: {
                createModule();
                return;
            }
            case 6: {
                storeContentValues();
                return;
            }
            case 7: {
                completeLoad();
                return;
            }
            case 8: {
                dispatchAdEvent();
                return;
            }
            case 9: {
                loadPreferences();
                return;
            }
            case 10: {
                syncCookies();
                return;
            }
            case 11: {
                dispatchLifecycle();
                return;
            }
            case 12: {
                zzd container = (zzd) this.holder;
                // The same staged replay as dispatchLifecycle, with the count and saved bundle
                // read through the static zzd accessors. A count of 2 calls onCreate and onStart
                // only.
                if (zzd.zza(container) > 0) {
                    LifecycleCallback callback = (LifecycleCallback) this.owner;
                    Bundle savedState = null;
                    if (zzd.zzb(container) != null) {
                        String keyName = (String) this.payload;
                        savedState = zzd.zzb(container).getBundle(keyName);
                    }
                    callback.onCreate(savedState);
                }

                if (zzd.zza((zzd) this.holder) >= 2) {
                    ((LifecycleCallback) this.owner).onStart();
                }

                if (zzd.zza((zzd) this.holder) >= 3) {
                    ((LifecycleCallback) this.owner).onResume();
                }

                if (zzd.zza((zzd) this.holder) >= 4) {
                    ((LifecycleCallback) this.owner).onStop();
                }

                if (zzd.zza((zzd) this.holder) >= 5) {
                    ((LifecycleCallback) this.owner).onDestroy();
                }
                return;
            }
            case 14: {
                String actionName = (String) this.owner;
                // An empty or null action name is logged and no handler is tried.
                if (TextUtils.isEmpty(actionName)) {
                    Log.d("UserMessagingPlatform", "Error on action: empty action name");
                    return;
                }

                String jsonArgs = (String) this.payload;
                // The name is lowercased with the default locale before handlers and log lines see
                // it.
                String lowerAction = actionName.toLowerCase();

                JSONObject args;
                // Empty argument text becomes an empty JSON object. Text that fails to parse is
                // logged, and no handler is tried.
                if (TextUtils.isEmpty(jsonArgs)) {
                    args = new JSONObject();
                } else {
                    try {
                        args = new JSONObject(jsonArgs);
                    } catch (JSONException jsonException) {
                        Log.d("UserMessagingPlatform", "Action[" + lowerAction + "]: failed to parse args: " + jsonArgs);
                        return;
                    }
                }

                ActionHandler[] actions = (ActionHandler[]) this.holder;
                Log.d("UserMessagingPlatform", "Action[" + lowerAction + "]: " + args.toString());

                // Offer the action to each handler until one reports it as handled.
                for (int actionIndex = 0; actionIndex < actions.length; actionIndex++) {
                    ActionHandler handler = actions[actionIndex];
                    // Each handler's own executor runs the callable. get blocks this thread until
                    // that handler finishes, so handlers are tried one after another in array
                    // order.
                    FutureTask futureTask = new FutureTask<>(new ActionCallable(handler, lowerAction, args, 2));
                    handler.executor().execute(futureTask);
                    try {
                        // True from a handler ends the search. False, an exception from the
                        // handler or an interruption moves on to the next handler.
                        if ((Boolean) futureTask.get()) {
                            return;
                        }
                    } catch (ExecutionException exception) {
                        Log.d("UserMessagingPlatform", e_2.l("Failed to run Action[", lowerAction, "]: "), exception.getCause());
                    } catch (InterruptedException interruptedException) {
                        Log.d("UserMessagingPlatform", "Thread interrupted for Action[" + lowerAction + "]: ", interruptedException);
                    }
                }

                // When no handler accepts the action, nothing more is done.
                return;
            }
            case 15: {
                ConsentManager consent = (ConsentManager) this.owner;
                ConsentInformation.OnConsentInfoUpdateSuccessListener listener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.payload;
                ConsentResult formData = (ConsentResult) this.holder;

                consent.getClass();
                // A null listener throws NullPointerException here, before anything is posted or
                // loaded.
                Objects.requireNonNull(listener);

                // The success listener is called through the consent manager's handler, not on the
                // thread running this case.
                TaskRunnable notifyTask = new TaskRunnable(listener, 24);
                consent.handler.post(notifyTask);

                // The privacy options form is loaded unless the status says it is NOT_REQUIRED.
                if (formData.privacyOptionsStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED) {
                    consent.privacyForm.load();
                }
                return;
            }
            case 16: {
                ReferrerTask task = (ReferrerTask) this.holder;
                ReferrerConnection serviceConnection = task.connection;
                String packageName = task.packageName;
                i0_2 referrerBinder = (i0_2) this.owner;
                TriggerRegistrar registrar = serviceConnection.registrar;
                Scheduler scheduler = registrar.scheduler;
                // Both the scheduler and the logger are checked for setup before use, and the work
                // must be on the scheduler's worker thread.
                TriggerRegistrar.ensureInitialized(scheduler);
                scheduler.checkOnWorkerThread();

                MeasurementLogger logger = registrar.logger;
                // With a binder, a bundle holding the package name is sent and the reply bundle is
                // read back. A null reply is logged as an error.
                if (referrerBinder != null) {
                    Bundle referrerBundle = new Bundle();
                    referrerBundle.putString("package_name", packageName);

                    try {
                        dc referrerService = (k0_2) referrerBinder;
                        Parcel parcel = referrerService.a0();
                        g0_2.c(parcel, referrerBundle);
                        Parcel response = referrerService.n2(parcel, 1);
                        Bundle responseBundle = (Bundle) g0_2.a(response, Bundle.CREATOR);
                        // The reply parcel is recycled right after the bundle is read from it.
                        response.recycle();
                        if (responseBundle == null) {
                            TriggerRegistrar.ensureInitialized(logger);
                            logger.error.log("Install Referrer Service returned a null response");
                        }
                    } catch (Exception exception) {
                        TriggerRegistrar.ensureInitialized(logger);
                        String message = exception.getMessage();
                        logger.error.logArg(message, "Exception occurred while retrieving the Install Referrer");
                    }
                } else {
                    // A null binder logs a warning and makes no call.
                    TriggerRegistrar.ensureInitialized(logger);
                    logger.warning.log("Attempting to use Install Referrer Service while it is not initialized");
                }

                Scheduler unbindScheduler = serviceConnection.registrar.scheduler;
                TriggerRegistrar.ensureInitialized(unbindScheduler);
                unbindScheduler.checkOnWorkerThread();

                throw new IllegalStateException("Unexpected call on client side");
            }
            case 17: {
                MeasurementServiceImpl serviceImpl = (MeasurementServiceImpl) this.owner;
                String packageId = (String) this.payload;
                Bundle params = (Bundle) this.holder;

                EventDatabase eventDb = serviceImpl.engine.eventDatabase;
                // The event database must be ready, on its worker thread and initialized before
                // any row is written.
                MeasurementEngine.checkReady(eventDb);
                eventDb.checkOnWorkerThread();
                eventDb.checkInitialized();

                TriggerRegistrar registrar = (TriggerRegistrar) eventDb.owner;

                AdComponent.checkNotEmpty(packageId);
                AdComponent.checkNotEmpty("dep");
                TextUtils.isEmpty("");

                zzba filteredParams;
                // Null or empty params still store a row, holding an empty parameter set.
                if (params != null && !params.isEmpty()) {
                    // Names are filtered on a copy, so removals do not change the caller's bundle.
                    Bundle filtered = new Bundle(params);
                    Iterator<String> iterator = filtered.keySet().iterator();
                    while (iterator.hasNext()) {
                        String paramName = iterator.next();

                        // Null names are removed with an error. Values that normalize to null are
                        // removed with a warning. Each surviving value is written back into the
                        // copy in its normalized form.
                        if (paramName == null) {
                            MeasurementLogger logger = registrar.logger;
                            TriggerRegistrar.ensureInitialized(logger);
                            logger.error.log("Param name can't be null");
                            iterator.remove();
                            continue;
                        }

                        TriggerStore store = registrar.store;
                        TriggerRegistrar.ensureCreated(store);
                        Object value = store.normalizeValue(filtered.get(paramName), paramName);
                        if (value == null) {
                            MeasurementLogger logger = registrar.logger;
                            TriggerRegistrar.ensureInitialized(logger);
                            String displayName = registrar.names.describeParam(paramName);
                            logger.warning.logArg(displayName, "Param value can't be null");
                            iterator.remove();
                            continue;
                        }

                        TriggerStore store2 = registrar.store;
                        TriggerRegistrar.ensureCreated(store2);
                        store2.putValue(filtered, paramName, value);
                    }

                    filteredParams = new zzba(filtered);
                } else {
                    filteredParams = new zzba(new Bundle());
                }

                EventUtils paramsBuilder = eventDb.utils();
                // The remaining parameters are packed into one message, one entry per name holding
                // the name and its value, and serialized to bytes.
                g3_2 story = h3_2.E();
                story.d();
                h3_2.B(0L, (h3_2) story.c);

                BaseBundle sourceParams = filteredParams.b;
                for (String paramName : sourceParams.keySet()) {
                    k3 factory = l3_2.F();
                    factory.g(paramName);
                    Object value = sourceParams.get(paramName);
                    AdComponent.checkNotNull(value);
                    paramsBuilder.setValue(factory, value);
                    story.f(factory);
                }

                // The serialized message is what is stored in the parameters column. Its length in
                // bytes is logged with the app id.
                byte[] packaged = ((h3_2) story.b()).c();

                MeasurementLogger quality = eventDb.logger();
                String metricName = eventDb.formatter().formatAppId(packageId);
                Integer dataSize = packaged.length;
                quality.verbose.logArgs(metricName, dataSize, "Saving default event parameters, appId, data size");

                ContentValues values = new ContentValues();
                values.put("app_id", packageId);
                values.put("parameters", packaged);

                try {
                    // Conflict mode 5 is CONFLICT_REPLACE, so a new row replaces any existing row
                    // with the same key. A -1 result or an SQLiteException is logged, and neither
                    // is rethrown.
                    if (eventDb.writableDatabase().insertWithOnConflict("default_event_params", null, values, 5) == -1L) {
                        eventDb.logger().error.logArg(MeasurementLogger.wrapAppId(packageId), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException error) {
                    MeasurementLogger dbLogger = eventDb.logger();
                    AppIdWrapper wrappedId = MeasurementLogger.wrapAppId(packageId);
                    dbLogger.error.logArgs(wrappedId, error, "Error storing default event parameters. appId");
                }
                return;
            }
            case 18: {
                ((MeasurementServiceImpl) this.holder).engine.checkStarted();
                // When d.B() on the owner returns null the conditional entry is cleared; otherwise
                // it is set. The engine must be started first.
                if (((zzac) this.owner).d.B() == null) {
                    ((MeasurementServiceImpl) this.holder).engine.clearConditional((zzac) this.owner, (zzn) this.payload);
                } else {
                    ((MeasurementServiceImpl) this.holder).engine.setConditional((zzac) this.owner, (zzn) this.payload);
                }
                return;
            }
            case 19: {
                ((MeasurementServiceImpl) this.holder).engine.checkStarted();
                ((MeasurementServiceImpl) this.holder).engine.logEvent((zzbf) this.owner, (String) this.payload);
                return;
            }
            case 20: {
                MeasurementServiceImpl service = (MeasurementServiceImpl) this.holder;
                zzbf original = (zzbf) this.owner;
                service.getClass();

                // Campaign events that came from the install referrer are renamed so they are not counted twice.
                if ("_cmp".equals(original.b)) {
                    zzba params = original.c;
                    if (params != null) {
                        BaseBundle paramBundle = params.b;
                        // For example, a "_cmp" event whose "_cis" is "referrer API" is rebuilt as
                        // "_cmpx" with the same params and other fields. Any other "_cis" value,
                        // missing params or an empty bundle keeps "_cmp".
                        if (paramBundle.size() != 0) {
                            String reason = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(reason) || "referrer API".equals(reason)) {
                                MeasurementLogger measurement = service.engine.logger();
                                String eventText = original.toString();
                                measurement.notice.logArg(eventText, "Event has been filtered ");
                                original = new zzbf("_cmpx", original.c, original.d, original.e);
                            }
                        }
                    }
                }

                String eventName = original.b;
                MeasurementServiceImpl service2 = (MeasurementServiceImpl) this.holder;
                zzn config = (zzn) this.payload;

                MeasurementEngine target2 = service2.engine;
                ConfigStore configStore = target2.configs;
                EventUtils otherState = target2.utils;
                MeasurementEngine.checkReady(configStore);

                String configName = config.b;
                // An empty config name, no stored config or a config whose r() is 0 sends the
                // event on unchanged.
                if (!TextUtils.isEmpty(configName)) {
                    r2_2 configInfo = (r2_2) configStore.eesConfigs.get(configName);
                    if (configInfo != null && configInfo.r() != 0) {
                        LogChannel foundLogger = target2.logger().verbose;
                        String appId = config.b;
                        foundLogger.logArg(appId, "EES config found for");

                        ConfigStore engineStore = target2.configs;
                        MeasurementEngine.checkReady(engineStore);
                        w_2 eesEngine = null;
                        if (!TextUtils.isEmpty(appId)) {
                            eesEngine = (w_2) engineStore.eesEngines.get(appId);
                        }

                        // A config with no loaded engine sends the original event unchanged.
                        if (eesEngine == null) {
                            target2.logger().verbose.logArg(appId, "EES not loaded for");
                            service2.dispatchEvent(original, config);
                            return;
                        }

                        // Breaking out of this block means the engine accepted the event. A false
                        // result or an engine exception falls through, logs that the engine was
                        // not applied and dispatches the original event instead.
                        applied: {
                            try {
                                MeasurementEngine.checkReady(otherState);
                                HashMap eventMap = EventUtils.toMap(true, original.c.C());
                                // The event name is mapped through the source and target name
                                // tables before evaluation. When no mapping applies, the original
                                // name is used.
                                String ruleEvent = e51.Q(eventName, EventNames.sourceNames, EventNames.targetNames);
                                String finalEvent = ruleEvent == null ? eventName : ruleEvent;
                                if (eesEngine.b(new com.google.android.gms.internal.measurement.c_2(finalEvent, eventMap, original.e))) {
                                    break applied;
                                }
                            } catch (j0_2 eesException) {
                                target2.logger().error.logArgs(config.c, eventName, "EES error. appId, eventName");
                            }

                            target2.logger().verbose.logArg(eventName, "EES was not applied to event");
                            service2.dispatchEvent(original, config);
                            return;
                        }

                        AdLoader decisionHolder = eesEngine.c;
                        // The event counts as edited when the engine's current event differs from
                        // its original. An edited event is converted and dispatched in place of
                        // the original; otherwise the original is dispatched.
                        boolean edited = !((com.google.android.gms.internal.measurement.c_2) decisionHolder.current)
                                .equals((com.google.android.gms.internal.measurement.c_2) decisionHolder.original);
                        AdLoader results = eesEngine.c;
                        if (edited) {
                            target2.logger().verbose.logArg(eventName, "EES edited event");
                            MeasurementEngine.checkReady(otherState);
                            service2.dispatchEvent(EventUtils.toEvent((com.google.android.gms.internal.measurement.c_2) results.current), config);
                        } else {
                            service2.dispatchEvent(original, config);
                        }

                        // Events the engine created are dispatched after the main one, each with
                        // the same config. The return that follows keeps the original from being
                        // dispatched a second time.
                        if (!((List) eesEngine.c.created).isEmpty()) {
                            for (com.google.android.gms.internal.measurement.c_2 spec : (List<com.google.android.gms.internal.measurement.c_2>) results.created) {
                                MeasurementLogger info = target2.logger();
                                String specName = spec.a;
                                info.verbose.logArg(specName, "EES logging created event");
                                MeasurementEngine.checkReady(otherState);
                                service2.dispatchEvent(EventUtils.toEvent(spec), config);
                            }
                        }
                        return;
                    }
                }
                service2.dispatchEvent(original, config);
                return;
            }
            case 21: {
                ((MeasurementServiceImpl) this.holder).engine.checkStarted();
                // When B() on the owner returns null, the property named by its c field is
                // cleared; otherwise the whole property is set. Either way the engine must be
                // started first.
                if (((zzno) this.owner).B() == null) {
                    ((MeasurementServiceImpl) this.holder).engine.clearUserProperty(((zzno) this.owner).c, (zzn) this.payload);
                } else {
                    ((MeasurementServiceImpl) this.holder).engine.setUserProperty((zzno) this.owner, (zzn) this.payload);
                }
                return;
            }
            case 22: {
                // The id starts as null, so on denied consent, a missing service or a remote
                // failure the callback in finally receives null.
                String instanceId = null;
                try {
                    ServiceClient client = (ServiceClient) this.holder;
                    // Without analytics storage consent the stored id is cleared in both the
                    // identity and the preferences, and the service is not asked.
                    if (client.settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                        MeasurementService handler = client.service;
                        if (handler == null) {
                            client.logger().error.log("Failed to get app instance id");
                        } else {
                            AdComponent.checkNotNull((zzn) this.owner);
                            instanceId = handler.getAppInstanceId((zzn) this.owner);
                            // A non-null id is kept in both the identity and the saved preference.
                            // onServiceCalled runs after any successful call, even when it
                            // returned null.
                            if (instanceId != null) {
                                ((ServiceClient) this.holder).identity().setAppInstanceId(instanceId);
                                ((ServiceClient) this.holder).settings().instanceIdPref.set(instanceId);
                            }
                            ((ServiceClient) this.holder).onServiceCalled();
                        }
                    } else {
                        client.logger().info.log("Analytics storage consent denied; will not get app instance id");
                        client.identity().setAppInstanceId(null);
                        client.settings().instanceIdPref.set(null);
                    }
                } catch (RemoteException remoteException) {
                    ((ServiceClient) this.holder).logger().error.logArg(remoteException, "Failed to get app instance id");
                } finally {
                    // The callback always receives the fetched id, or null if none was fetched.
                    ((ServiceClient) this.holder).callbacks().deliverString(instanceId, (x0_2) this.payload);
                }
                return;
            }
            case 23: {
                // Synchronous form of case 22. The result is written into the AtomicReference
                // under its own monitor, and notify in finally wakes a thread waiting on that
                // reference.
                AtomicReference target = (AtomicReference) this.owner;
                synchronized (target) {
                    try {
                        ServiceClient client = (ServiceClient) this.holder;
                        if (client.settings().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementService zenService = client.service;
                            if (zenService == null) {
                                client.logger().error.log("Failed to get app instance id");
                                // A missing service returns without changing the reference. The
                                // finally block still runs and calls notify.
                                return;
                            }

                            AdComponent.checkNotNull((zzn) this.payload);
                            ((AtomicReference) this.owner).set(zenService.getAppInstanceId((zzn) this.payload));

                            // The id is read back from the reference and, when not null, kept in
                            // the identity and the saved preference.
                            String instanceVal = (String) ((AtomicReference) this.owner).get();
                            if (instanceVal != null) {
                                ((ServiceClient) this.holder).identity().setAppInstanceId(instanceVal);
                                ((ServiceClient) this.holder).settings().instanceIdPref.set(instanceVal);
                            }

                            ((ServiceClient) this.holder).onServiceCalled();
                            return;
                        }

                        client.logger().info.log("Analytics storage consent denied; will not get app instance id");
                        client.identity().setAppInstanceId(null);
                        client.settings().instanceIdPref.set(null);
                        ((AtomicReference) this.owner).set(null);
                    } catch (RemoteException remoteException2) {
                        ((ServiceClient) this.holder).logger().error.logArg(remoteException2, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference) this.owner).notify();
                    }
                }
                return;
            }
            case 24: {
                ServiceClient client = (ServiceClient) this.holder;
                MeasurementService storage = client.service;
                // Without a connected service the parameters are not sent; only an error is
                // logged.
                if (storage == null) {
                    client.logger().error.log("Failed to send default event parameters to service");
                    return;
                }

                // The config in owner must not be null. A RemoteException from the service is
                // logged and not rethrown.
                try {
                    AdComponent.checkNotNull((zzn) this.owner);
                    storage.setDefaultEventParameters((Bundle) this.payload, (zzn) this.owner);
                } catch (RemoteException remoteException) {
                    ((ServiceClient) this.holder).logger().error.logArg(remoteException, "Failed to send default event parameters to service");
                }
                return;
            }
            case 25: {
                JobServiceHelper host = (JobServiceHelper) this.owner;
                MeasurementLogger logger = (MeasurementLogger) this.payload;
                JobParameters parameters = (JobParameters) this.holder;

                host.getClass();
                // Logs that the last upload was processed, then hands the job parameters to the
                // host's callback to finish the job.
                logger.verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobFinisher) host.callback).finishJob(parameters);
                return;
            }
            case 26: {
                ((ViewAttacher) this.holder).attach((View) this.owner, (FrameLayout) this.payload);
                return;
            }
            default: {
                // Kind 13 and any kind without its own case load the URL in payload into the
                // WebView in owner.
                WebView webView = (WebView) this.owner;
                webView.loadUrl((String) this.payload);
                return;
            }
        }
    }

    /**
     * Takes holder first, then owner and payload, followed by the kind.
     */
    public i_2(Object holder, Object owner, Object payload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.payload = payload;
    }

    /**
     * Takes owner first, then payload and holder. The extra int is not stored; the five arguments
     * only set this overload apart from the four-argument one.
     */
    public i_2(Object owner, Object payload, Object holder, int kind, int variant) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.holder = holder;
    }

    /**
     * Fixes kind 3, so run fills the interstitial from the page resources and then reports it
     * ready to the callback.
     */
    public i_2(PageResources pageResources, InterstitialAd2 interstitialAd, AdCallback adCallback) {
        this.kind = 3;
        this.owner = pageResources;
        this.payload = interstitialAd;
        this.holder = adCallback;
    }
}
