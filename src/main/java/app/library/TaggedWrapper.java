/*
 * Adapts many callback and value interfaces onto one Object slot, value, whose runtime class
 * depends on the integer type set at construction. Each interface method casts value to the class
 * it expects and forwards the event to it. The targets include a signal generator, an interstitial
 * or rewarded ad, a service client, a consent state, an overlay controller and a launch
 * controller. With type 4 the same object works as a lock-guarded JSON array builder, and with
 * type 9 it wraps a JSON payload. Callers must pair each method with the value class it casts to.
 */
package app.library;

import services.GlobalAdsState;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.webkit.WebResourceRequest;

import androidx.collection.ArrayMap;

import config.FlagRegistry;

import overlay.LmdOverlayController;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem;
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.ads.mediation.pangle.PangleMediationAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.i_2;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.internal.ads.e31;
import com.google.android.gms.internal.ads.gg;
import com.google.android.gms.internal.ads.kx0;
import com.google.android.gms.internal.ads.lg;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.measurement.p4;
import com.google.android.gms.internal.measurement.t4_2;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import common.ApplicationHolder;
import common.ApplicationProvider;
import common.AsyncCallback;
import common.ConsentState;
import common.DelegatingProvider;
import common.MediationUtils;
import common.ValueProvider;

import ads.bridge.ControllerRef;
import ads.bridge.AdWrapper;
import ads.bridge.AdRequestRegistry;
import ads.bridge.AdColonyController;
import ads.bridge.Strings;
import ads.bridge.DateFormats;
import ads.bridge.AdColonyExecutor;
import ads.bridge.JsonObject;
import ads.bridge.ControllerWebView;
import ads.bridge.LaunchHooks;
import ads.bridge.PageResources;
import ads.bridge.ResponseListener;
import ads.bridge.WebRequest;
import ads.bridge.Constants;
import ads.bridge.InterstitialAd2;
import ads.bridge.LoadController;
import ads.bridge.AdContainer;
import ads.bridge.ModuleWebView;

import mediation.AdCallback;
import mediation.RewardedAdCallback;

import consent.ConsentSettings;
import consent.ConsentValue;

import core.AdColonySingleton;

import client.ConnectionFailedListener;
import client.ConnectionReportCallbacks;
import client.ServiceClient;

import errors.MediationError;

import helpers.Checks;

import json.JsonUtils;

import session.AdSessionRegistry;

import signals.SignalGenerator;
import signals.SignalWebView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pangle.PangleInterstitialAd;
import pangle.SetOptionsRequest;

public final class TaggedWrapper implements ResponseListener, AdViewParentApi, PAGInterstitialAdInteractionListener,
        PAGRewardedAdInteractionListener, e31, ConnectionReportCallbacks, j, ConnectionFailedListener, AsyncCallback,
        ValueProvider, UserMessagingPlatform.OnConsentFormLoadFailureListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener {

    /**
     * Volatile, so a write from one thread is visible to other threads without locking.
     */
    public static volatile TaggedWrapper instance;

    // Selects which kind of object "value" holds and how each callback treats it.
    public int type;
    /**
     * Many methods cast this without checking type, so a mismatched class fails with
     * ClassCastException.
     */
    public Object value;

    public TaggedWrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    /**
     * Only a one-character string is decoded through ConsentSettings.fromCode. Null, empty or
     * longer input keeps UNINITIALIZED; for example, "ab" yields UNINITIALIZED without either
     * character being read. The result is always tagged 28.
     */
    public static TaggedWrapper fromString(String s) {

        ConsentValue feature = ConsentValue.UNINITIALIZED;

        if (!TextUtils.isEmpty(s) && s.length() <= 1) {

            feature = ConsentSettings.fromCode(s.charAt(0));

        }

        return new TaggedWrapper(feature, 28);
    }

    @Override
    public void onSuccess(Object o) {
        // With type 15 the result is simply stored. Every other type treats value as a
        // SignalGenerator and o as its initialized web view.
        switch (this.type) {
            case 15:
                value = o;
                break;
            default:
                SignalWebView webView = (SignalWebView) o;
                ot.b("Initialized webview successfully for SDKCore.");
                gg flag = lg.E8;
                // When the E8 flag is on, a success ping carrying the current attempt count is
                // logged and webViewReady is set, which later stops onFailure from retrying.
                if ((Boolean) FlagRegistry.instance.store.get(flag)) {
                    SignalGenerator generator = (SignalGenerator) value;
                    MediationUtils.logPing(generator.pingSender, generator.pingParams, "sgs", new Pair("sgi_rn", Integer.toString(generator.initAttempts.get())));
                    ((SignalGenerator) value).webViewReady.set(true);
                    break;
                }
                break;
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Reports the error, then logs a failure ping carrying the throwable's message and the
        // current attempt count.
        GlobalAdsState.instance.errorReporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", throwable);
        SignalGenerator generator = (SignalGenerator) value;
        MediationUtils.logPing(generator.pingSender, generator.pingParams, "sgf", new Pair("sgf_reason", throwable.getMessage()), new Pair("sgi_rn", Integer.toString(((SignalGenerator) value).initAttempts.get())));
        ot.e("Failed to initialize webview for loading SDKCore. ", throwable);
        gg flag = lg.E8;
        FlagRegistry flagRegistry = FlagRegistry.instance;
        if ((Boolean) flagRegistry.store.get(flag)) {
            // A retry happens only while the view has never become ready and the attempt counter,
            // read before it is incremented, is below the F8 limit. With a counter starting at 0
            // and a limit of 3, failures seen at counts 0, 1 and 2 retry, and the next failure
            // stops.
            if (!((SignalGenerator) value).webViewReady.get() && (((SignalGenerator) value).initAttempts.getAndIncrement() < ((Integer) flagRegistry.store.get(lg.F8)).intValue())) {
                ((SignalGenerator) value).initializeWebView();
            }
        }
    }

    /**
     * The array-builder methods all lock on the JSONArray itself, so appends and reads on one
     * builder from several threads don't interleave.
     */
    public void addString(String str) {
        synchronized ((JSONArray) value) {
            ((JSONArray) value).put(str);
        }
    }

    public void addInt(int i) {
        synchronized ((JSONArray) value) {
            ((JSONArray) value).put(i);
        }
    }

    public void addJson(JsonObject o) {
        synchronized ((JSONArray) value) {
            ((JSONArray) value).put(o.json);
        }
    }

    /**
     * optString returns an empty string for a missing index instead of throwing.
     */
    public String getString(int index) {
        synchronized ((JSONArray) value) {
            return ((JSONArray) value).optString(index);
        }
    }

    /**
     * Linear scan comparing each element's string form with item. The nested getString call takes
     * the same monitor again, which Java allows because monitors are reentrant.
     */
    public boolean containsString(String item) {
        synchronized ((JSONArray) value) {
            boolean found = false;
            for (int i = 0; i < ((JSONArray) value).length(); ++i) {
                if (getString(i).equals(item)) {
                    found = true;
                    break;
                }
            }
            return found;
        }
    }

    /**
     * A missing or non-object element yields a fresh empty JsonObject, so this never returns null.
     */
    public JsonObject getJson(int index) {
        synchronized ((JSONArray) value) {
            JSONObject obj = ((JSONArray) value).optJSONObject(index);
            return obj != null ? new JsonObject(obj) : new JsonObject();
        }
    }

    /**
     * Builds a snapshot array under the lock; any entry that is not an object appears as an empty
     * JsonObject.
     */
    public JsonObject[] toJsonArray() {
        synchronized ((JSONArray) value) {
            JsonObject[] arrayObjects = new JsonObject[((JSONArray) value).length()];
            for (int i = 0; i < ((JSONArray) value).length(); ++i) {
                arrayObjects[i] = getJson(i);
            }
            return arrayObjects;
        }
    }

    public int size() {
        return ((JSONArray) value).length();
    }

    @Override
    public void onAdShowed() {
        // Type 12 routes to the interstitial's callback and any other type to the rewarded one. An
        // open event is followed by an impression report, and nothing happens while no callback is
        // set.
        switch (this.type) {
            case 12: {
                AdCallback callback = ((PangleInterstitialAd) value).interstitialCallback;
                if (callback != null) {
                    callback.onAdOpened();
                    ((PangleInterstitialAd) value).interstitialCallback.reportAdImpression();
                }
                break;
            }
            default: {
                AdCallback callback = ((SetOptionsRequest) value).rewardedCallback;
                if (callback != null) {
                    callback.onAdOpened();
                    ((SetOptionsRequest) value).rewardedCallback.reportAdImpression();
                }
                break;
            }
        }
    }

    @Override
    public void onAdDismissed() {
        // Same routing as onAdShowed, but it reports only a close.
        switch (this.type) {
            case 12: {
                AdCallback callback = ((PangleInterstitialAd) value).interstitialCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
            }
            default: {
                AdCallback callback = ((SetOptionsRequest) value).rewardedCallback;
                if (callback != null) {
                    callback.onAdClosed();
                }
                break;
            }
        }
    }

    @Override
    public void onAdClicked() {
        // Same routing as onAdShowed; a click is reported to whichever callback is set.
        switch (this.type) {
            case 12: {
                AdCallback callback = ((PangleInterstitialAd) value).interstitialCallback;
                if (callback != null) {
                    callback.reportAdClicked();
                }
                break;
            }
            default: {
                AdCallback callback = ((SetOptionsRequest) value).rewardedCallback;
                if (callback != null) {
                    callback.reportAdClicked();
                }
                break;
            }
        }
    }

    /**
     * Returns a read-only view, not a copy, so later changes to the set show through it.
     */
    public Set getSet() {
        synchronized ((Set) value) {
            return Collections.unmodifiableSet((Set) value);
        }
    }

    @Override
    public Object get() {
        // Type 15 returns the stored value as it is, and types 22 and 23 build a new wrapper on
        // every call. Any other type reads key/value rows from a content query.
        switch (this.type) {
            case 15:
                return value;
            case 22:
                DelegatingProvider provider = (DelegatingProvider) value;
                return new t4_2((DelegatingProvider) provider.delegate);
            case 23:
                Application application = (Application) ((ApplicationProvider) value).get();
                return new ApplicationHolder(application);
            default:
                p4 source = (p4) value;
                Map values;
                Cursor cursor = source.b.query(source.c, p4.j, null, null, null);
                // A null cursor or zero rows give the immutable shared empty map.
                if (cursor == null) {
                    values = Collections.emptyMap();
                } else {
                    try {
                        int count = cursor.getCount();
                        if (count == 0) {
                            values = Collections.emptyMap();
                        } else {
                            // Up to 256 rows use a compact ArrayMap sized to the count. Larger
                            // results use a HashMap with load factor 1.0, so the initial table
                            // holds count entries without a rehash; 300 rows, for example, go to a
                            // HashMap.
                            if (count <= 256) {
                                values = new ArrayMap(count);
                            } else {
                                values = new HashMap(count, 1.0f);
                            }
                            while (cursor.moveToNext()) {
                                // Columns 0 and 1 of each row become key and value; a later row
                                // with a duplicate key overwrites the earlier one.
                                values.put(cursor.getString(0), cursor.getString(1));
                            }
                        }
                    } finally {
                        // Closing in finally releases the cursor even if a read throws.
                        cursor.close();
                    }
                }
                return values;
        }
    }

    @Override
    public void w0(ConnectionResult connectionResult) {
        ((i_2) value).w0(connectionResult);
    }

    @Override
    public void onConnectionReport(ConnectionResult connectionResult) {
        // When the result's c field is 0, the client requests its service with its own scopes. Any
        // other value goes to the failure listener if one is registered, and is otherwise dropped.
        if (connectionResult.c == 0) {
            ServiceClient client = (ServiceClient) value;
            client.requestService(null, client.getServiceScopes());
        } else {
            ConnectionFailedListener listener = ((ServiceClient) value).failedListener;
            if (listener != null) {
                listener.w0(connectionResult);
            }
        }
    }

    /**
     * The int argument is ignored; this delegates to the single-argument constructor.
     */
    public TaggedWrapper(JsonObject o, int i) {
        this(o);
    }

    /**
     * Stores o's payload object as type 9, or a new empty object when o is null. It stamps
     * heartbeatLastTimestamp with the current time, so toString prints that payload.
     */
    public TaggedWrapper(JsonObject o) {
        type = 9;
        value = (o != null) ? o.getObject("payload") : new JsonObject();
        JsonUtils.putString((JsonObject) value, "heartbeatLastTimestamp", DateFormats.timestamp.format(new Date()));
    }

    public void dispatch() {
        // Type 5 sends a success reply to a module's message, type 7 counts down a controller's
        // pending tasks, and any other type gathers live ads for a controller web view to restore.
        switch (this.type) {
            case 5:
                ModuleWebView adModal = (ModuleWebView) value;
                // Controller web views get no reply. Other modules get one carrying success true
                // and the module id, and only when a pending message exists.
                if (adModal instanceof ControllerWebView) return;

                JsonObject message = new JsonObject();
                JsonUtils.putBoolean(message, "success", true);
                JsonUtils.putInt(adModal.getModuleId(), message, "id");
                PageResources page = adModal.getMessage();
                if (page != null) page.createReply(message).send();
                break;
            case 7:
                AdColonyController ctrl = (AdColonyController) value;
                // Pre-decrement runs onTasksFinished exactly when the count reaches zero: 1
                // becomes 0 and finishes, while 2 becomes 1 and keeps waiting.
                if (--ctrl.pendingTasks == 0) ctrl.onTasksFinished();
                break;
            default:
                ControllerWebView bridge = (ControllerWebView) value;
                // Collection happens only while the module is not yet initialized.
                if (bridge.getModuleInitialized()) return;

                TaggedWrapper trackedAds = new TaggedWrapper(4);
                AdRequestRegistry ids = AdColonySingleton.get().getAdRegistry();
                ids.getClass();
                ArrayList listAds = new ArrayList();
                Iterator<InterstitialAd2> ads = ((ConcurrentHashMap) ids.ads).values().iterator();
                while (ads.hasNext()) {
                    InterstitialAd2 ad = ads.next();
                    // Ads in states 4, 5 and 6 are left out, and every other ad is kept.
                    if (ad.state != 4 && ad.state != 5 && ad.state != 6) {
                        listAds.add(ad);
                    }
                }
                Iterator<InterstitialAd2> it = listAds.iterator();
                while (it.hasNext()) {
                    InterstitialAd2 ad = it.next();
                    JsonObject adData = new JsonObject();
                    JsonUtils.putString(adData, "ad_session_id", ad.adSessionId);
                    String adId = ad.adId;
                    // A null ad id is written as an empty string, so the ad_id key is always
                    // present.
                    if (adId == null) adId = "";
                    JsonUtils.putString(adData, "ad_id", adId);
                    JsonUtils.putString(adData, "zone_id", ad.zoneId);
                    JsonUtils.putString(adData, "ad_request_id", ad.adRequestId);
                    trackedAds.addJson(adData);
                }
                // The gathered list goes under ads_to_restore in the bridge's info object.
                JsonUtils.putArray(bridge.getInfo(), "ads_to_restore", trackedAds);
        }
    }

    /**
     * Returns true when this method has taken over the navigation. It returns false before
     * initialization, for a null request and for subframe requests, leaving the load to the web
     * view.
     */
    public boolean handleRedirect(WebResourceRequest r) {
        LoadController view = (LoadController) value;
        if (!view.getModuleInitialized()) return false;
        if (r == null) return false;
        if (!r.isForMainFrame()) return false;
        // A click-override URL, when set, takes precedence over the request's own URL.
        String url = LoadController.getClickOverrideUrl(view);
        Uri target = url == null ? null : Uri.parse(url);
        if (target == null) target = r.getUrl();
        // With no target at all, the event is logged and true is returned, so nothing is loaded.
        if (target == null) {
            android.support.v4.media.e_2.z(0, 0,
                    "" + Checks.withPrefix(((LoadController) value).getAdId(),
                            "shouldOverrideUrlLoading called with null request url, with ad id: "), true);
            return true;
        }
        // The target opens through an external view intent. A redirect_detected message then goes
        // out with the container id (0 when there is no parent container), and the ad session is
        // closed and cleared.
        Intent intent = new Intent("android.intent.action.VIEW", target);
        AdColonyExecutor.startActivity(intent, false);
        JsonObject payload = new JsonObject();
        JsonUtils.putString(payload, "url", target.toString());
        JsonUtils.putString(payload, "ad_session_id", ((LoadController) value).getAdSessionId());
        AdContainer container = ((LoadController) value).getParentContainer();
        PageResources res = new PageResources(
                container != null ? container.containerId : 0, payload, "WebView.redirect_detected");
        res.send();
        AdSessionRegistry sessions = AdColonySingleton.get().getSessionRegistry();
        sessions.closeSession(((LoadController) value).getAdSessionId());
        AdSessionRegistry.clearSession(((LoadController) value).getAdSessionId());
        return true;
    }

    @Override
    public void postGzip(WebRequest request, PageResources resources, Map params) {
        // Handles the launch server response. A failed request notifies the controller and stops.
        // Otherwise the body is parsed, tagged with sdkVersion and cached to a file, and its
        // controller url, sha1 and status are copied onto the controller.
        ControllerRef holder = (ControllerRef) value;
        AdColonyController ctrl = holder.controller;
        ctrl.getClass();
        if (!request.success) {
            ctrl.onLaunchFailed();
            return;
        }
        JsonObject env = JsonUtils.parse(request.body, "Parsing launch response");
        ctrl.getDeviceInfo().getClass();
        JsonUtils.putString(env, "sdkVersion", "4.8.0");
        JsonUtils.writeToFile(env, (String) ctrl.storage.rootPath + "026ae9c9824b3e483fa6c71fa88f57ae27816141");
        // If any expected key is missing, the cached launch file is deleted. Fields already
        // assigned before the failure keep their new values.
        try {
            JsonObject platform = env.getObject("controller");
            ctrl.controllerUrl = platform.getString("url");
            ctrl.controllerSha1 = platform.getString("sha1");
            ctrl.launchStatus = env.getString("status");
            ctrl.applyLaunchResponse(env);
            if (LaunchHooks.isRegistered()) LaunchHooks.notifyLaunched();
        } catch (Exception dup) {
            try {
                new File((String) ctrl.storage.rootPath + "026ae9c9824b3e483fa6c71fa88f57ae27816141").delete();
            } catch (Exception rm) {
            }
        }
        // A disable status, outside debug mode, deletes the file at the same path used as the
        // controller download target below and turns the SDK off until the next launch.
        if (ctrl.launchStatus.equals("disable") && !ControllerWebView.debugMode) {
            try {
                new File((String) ctrl.storage.rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5").delete();
            } catch (Exception sk) {
            }
            AdColonySingleton.get().getLogger().log(0, 1,
                    "Launch server response with disabled status. Disabling AdColony until next launch.", true);
            Strings.disableUntilNextLaunch();
        } else {
            // Because && binds tighter than ||, this proceeds when both the URL and the status are
            // non-empty, or in debug mode regardless.
            if (!ctrl.controllerUrl.equals("") && !ctrl.launchStatus.equals("") || ControllerWebView.debugMode) {
                // If a controller is already loaded and the new sha1 equals the previous
                // response's sha1, only the stored response is replaced and nothing is downloaded.
                if (ctrl.controllerLoaded) {
                    JsonObject prev = ctrl.launchResponse;
                    if (prev != null) {
                        String oldSha = prev.getObject("controller").getString("sha1");
                        String newSha = env.getObject("controller").getString("sha1");
                        if (oldSha.equals(newSha)) {
                            ctrl.launchResponse = env;
                            return;
                        }
                    }
                    android.support.v4.media.e_2.z(0, 1,
                            "Controller sha1 does not match, downloading new controller.", true);
                }
                // Otherwise the controller is downloaded to the fixed path through the web
                // services queue, with an AdWrapper around the controller receiving the result.
                JsonObject dl = new JsonObject();
                JsonUtils.putString(dl, "url", ctrl.controllerUrl);
                JsonUtils.putString(dl, "filepath", (String) ctrl.storage.rootPath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                ctrl.webServices.submit(new WebRequest(new PageResources(0, dl, "WebServices.download"), new AdWrapper(ctrl)));
                ctrl.launchResponse = env;
                return;
            }
            android.support.v4.media.e_2.z(0, 0,
                    "Missing controller status or URL. Disabling AdColony until next launch.", true);
        }
        // Reached only after a disabled or incomplete response; the SDK is disabled only if no
        // controller had been loaded before.
        if (!ctrl.controllerLoaded) {
            AdColonySingleton.get().getLogger().log(0, 0,
                    "Incomplete or disabled launch server response. Disabling AdColony until next launch.", false);
            ctrl.disableSdk();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView view = (AdView) value;
        // Forwards the configuration change to the wrapped AdView.
        AdView.access$001(view, configuration);
    }

    @Override
    public void onUserEarnedReward(PAGRewardItem item) {
        // A t4_2 built from this wrapper and the item is passed on, but only when a rewarded
        // callback is set.
        t4_2 reward = new t4_2(this, item, 8);
        RewardedAdCallback listener = ((SetOptionsRequest) value).rewardedCallback;
        if (listener != null) {
            listener.onUserEarnedReward(reward);
        }
    }

    @Override
    public void onUserEarnedRewardFail(int errCode, String msg) {
        // A failed reward is only logged under the adapter's tag; no callback is told.
        MediationError adError = MediationUtils.createError(errCode, String.format("Failed to reward user: %s", msg));
        Log.d(PangleMediationAdapter.TAG, adError.toString());
    }

    public void postString(String data) throws IOException {

        URL u;
        HttpURLConnection httpUrlConnection = null;
        DataOutputStream outputStream = null;
        GZIPOutputStream gzipOutputStream = null;
        boolean success = false;

        try {

            // value must hold the target URL. The body is posted as gzip-compressed JSON encoded
            // with Constants.CHARSET.
            u = (URL) value;
            httpUrlConnection = (HttpURLConnection) u.openConnection();
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Content-Encoding", "gzip");
            httpUrlConnection.setRequestProperty("Content-Type", "application/json");
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);
            gzipOutputStream = new GZIPOutputStream(httpUrlConnection.getOutputStream());
            outputStream = new DataOutputStream(gzipOutputStream);
            outputStream.write(data.getBytes(Constants.CHARSET));
            // Closing the data stream also finishes the gzip trailer before the response is
            // requested. Setting success keeps the finally block from closing it a second time.
            outputStream.close();
            success = true;
            // The response code is read only to complete the exchange, and its value is ignored.
            httpUrlConnection.getResponseCode();

        } finally {

            // If writing failed, the data stream is closed here; the gzip stream and the
            // connection are released in either case.
            if (outputStream != null && !success) {
                outputStream.close();
            }

            if (gzipOutputStream != null) {
                gzipOutputStream.close();
            }

            if (httpUrlConnection != null) {
                try {
                    if (httpUrlConnection.getInputStream() != null) {
                        httpUrlConnection.getInputStream().close();
                    }
                } catch (IOException e) {
                    // An error status has no input stream; the connection is still released.
                }
                httpUrlConnection.disconnect();
            }

        }
    }

    public void r(kx0 d) {
        LmdOverlayController overlay = (LmdOverlayController) value;
        overlay.getClass();
        // A non-empty d.b becomes the overlay's session token unless the X9 flag is on.
        if (!TextUtils.isEmpty(d.b)) {
            String str = d.b;
            gg flag = lg.X9;
            if (!(Boolean) FlagRegistry.instance.store.get(flag)) {
                overlay.sessionToken = str;
            }
        }
        // d.a selects the action. 8152, 8153 and 8155 dispatch the opened, clicked and close
        // events. 8157 clears the token, the pending request and the shown flag. 8160 to 8162
        // dispatch a failed-to-open event whose error is the code as text, so 8161 gives "8161".
        // Other codes are ignored.
        switch (d.a) {
            case 8152:
                overlay.dispatchEvent("onLMDOverlayOpened", new HashMap());
                return;
            case 8153:
                overlay.dispatchEvent("onLMDOverlayClicked", new HashMap());
                return;
            case 8155:
                overlay.dispatchEvent("onLMDOverlayClose", new HashMap());
                return;
            case 8157:
                overlay.sessionToken = null;
                overlay.pendingRequest = null;
                overlay.shown = false;
                return;
            case 8160:
            case 8161:
            case 8162:
                HashMap errorParams = new HashMap();
                errorParams.put("error", String.valueOf(d.a));
                overlay.dispatchEvent("onLMDOverlayFailedToOpen", errorParams);
                return;
            default:
                return;
        }
    }

    /**
     * Parses str into a type-4 array builder; malformed text throws JSONException.
     */
    public TaggedWrapper(String str) throws JSONException {
        this(new JSONArray(str));
    }

    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        // The load error reaches value as though the form had been dismissed with that error.
        ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener = (ConsentForm.OnConsentFormDismissedListener) this.value;
        onConsentFormDismissedListener.onConsentFormDismissed(formError);
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        ConsentState state = (ConsentState) value;
        // The flag is cleared under the state's lock, so readers synchronized on the same lock see
        // the change.
        synchronized (state.lock) {
            state.updating = false;
        }
    }

    @Override
    public String toString() {

        // Type 4 prints the array under its lock, type 9 prints the payload object, and other
        // types fall back to Object's default.
        switch (type) {

            case 4:

                synchronized ((JSONArray) value) {

                    return ((JSONArray) value).toString();
                }

            case 9:

                return ((JsonObject) value).toString();

            default:

                return super.toString();
        }
    }

    public TaggedWrapper(JSONArray jsonArray) {
        this.type = 4;
        // Calling getClass() throws NullPointerException for a null array before anything is
        // stored.
        jsonArray.getClass();
        this.value = jsonArray;
    }

    /**
     * Type 4 starts with an empty JSONArray, type 15 with no value, and any other type with an
     * empty HashSet. For example, new TaggedWrapper(4) gives the empty builder that dispatch fills
     * through addJson.
     */
    public TaggedWrapper(int i) {
        this.type = i;
        if (i != 4) {
            if (i != 15) {
                this.value = new HashSet();
                return;
            } else {
                this.value = null;
                return;
            }
        }
        this.value = new JSONArray();
    }
}
