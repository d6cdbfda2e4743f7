/*
 * Routes a WebView's JavaScript and browser-chrome callbacks one of two ways, chosen by which
 * constructor ran and stored in mode. In mode 0 the target is a bridge object: alerts are
 * confirmed with no UI, and console errors and warnings feed the bridge's error report and the
 * controller logger. In mode 1 the target is an ad web view: alerts, confirms, prompts and
 * before-unload requests go through showJsDialog, and custom views and window closing are handed
 * to the view's overlay. Also in mode 1, pop-up windows get a fresh WebView and database quota
 * grows within fixed caps. A callback with no branch for the current mode falls back to the
 * WebChromeClient default.
 */
package ads.bridge;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.aw;
import com.google.android.gms.internal.ads.jw;
import com.google.android.gms.internal.ads.ot;
import com.google.android.gms.internal.ads.xh0;
import com.google.android.gms.internal.ads.xv;
import com.google.android.gms.internal.ads.yo;
import com.google.android.gms.internal.ads.yv;

import org.json.JSONObject;

import core.GlobalAdsState;
import core.JsBridge;
import overlay.AdInitializer;
import util.AdUtils;
import text.StringUtils;
import sdk.AdColonySingleton;

public final class AdWebChromeClient extends WebChromeClient {

    /**
     * Only the constructors set this: 0 for the bridge constructor and 1 for the ad web view
     * constructor. Most overrides test for 1, but onJsAlert and onConsoleMessage test for 0 and
     * send every other value down the mode 1 path.
     */
    public final int mode;

    @Override
    public final void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        // In mode 1 this forwards to the three-argument overload with orientation -1, so the
        // overlay still gets an orientation value when the page gives none.
        switch (mode) {
            case 1:
                onShowCustomView(view, -1, customViewCallback);
                return;
            default:
                super.onShowCustomView(view, customViewCallback);
                return;
        }

    }

    /**
     * This holds the bridge or the ad web view, matching mode. Every mode 1 branch casts it to the
     * ad web view type, so that cast must succeed whenever mode is 1.
     */
    public final Object target;

    public AdWebChromeClient(AdColonyBridge adColonyBridge) {
        mode = 0;
        target = adColonyBridge;
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        switch (this.mode) {
            // Confirming at once lets the page's script go on without any UI, and returning true
            // tells WebView the alert was handled.
            case 0:
                if (result != null) {
                    result.confirm();
                }
                return true;
            default:
                // The page URL is passed as the dialog title.
                return showJsDialog(contextFrom(webView), "alert", url, message, null, result, null, false);
        }
    }


    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        switch(this.mode) {
            case 0:  {
                AdColonyBridge bridge = (AdColonyBridge)this.target;
                JsonObject messageJson = null;

                // A null message leaves both level and text null. No flag below is then set, so
                // the method only returns true.
                ConsoleMessage.MessageLevel level = consoleMessage == null?null:consoleMessage.messageLevel();
                String text = consoleMessage == null?null:consoleMessage.message();
                boolean ignoredViewportWarning;

                // These two viewport notices are kept out of the logger below, even when they
                // arrive as warnings.
                if(text != null && StringUtils.contains(text, "Viewport target-densitydpi is not supported.", false) || (text != null && StringUtils.contains(text, "Viewport argument key \"shrink-to-fit\" not recognized and ignored", false))) {
                    ignoredViewportWarning = true;
                } else {
                    ignoredViewportWarning = false;
                }

                boolean isError;
                if(level == ConsoleMessage.MessageLevel.ERROR) {
                    isError = true;
                } else {
                    isError = false;
                }

                boolean isWarning;
                if(level == ConsoleMessage.MessageLevel.WARNING) {
                    isWarning = true;
                } else {
                    isWarning = false;
                }

                // Either text means the page could not call into the native interface. The error
                // is reported with the bridge's current message data, or with an empty object when
                // there is none.
                if(text != null && StringUtils.contains(text, "ADC3_update is not defined", false) || (text != null && StringUtils.contains(text, "NativeLayer.dispatch_messages is not a function", false))) {
                    PageResources pageMessage = bridge.getMessage();
                    if(pageMessage != null) {
                        messageJson = pageMessage.data;
                    }
                    bridge.reportError(messageJson == null?new JsonObject():messageJson, "Unable to communicate with AdColony. Please ensure that you have added an exception for our Javascript interface in your ProGuard configuration and that you do not have a faulty proxy enabled on your device.");
                }

                // Only errors and warnings reach the logger, and an error takes priority over a
                // warning for the chosen level.
                if(!ignoredViewportWarning && (isWarning || isError)) {
                    InterstitialAd2 interstitial = bridge.getInterstitial();
                    String adId;
                    // With no interstitial the id reads "unknown", while an interstitial whose id
                    // is null gives an empty string.
                    if(interstitial == null) {
                        adId = "unknown";
                    } else {
                        adId = interstitial.adId;
                        if(adId == null) {
                            adId = "";
                        }
                    }

                    LogLevel logLevel;
                    if(isError) {
                        logLevel = LogLevel.ERROR;
                    } else {
                        logLevel = LogLevel.WARNING;
                    }

                    StringBuilder builder = new StringBuilder();
                    AdColonySingleton.getController().getLogger().log(0, logLevel.level, builder.append("onConsoleMessage: " + text + " with ad id: " + adId).toString(), logLevel.reportable);
                }

                // Returning true marks every mode 0 console message as handled, including the ones
                // that were filtered out.
                return true;
            }
            default: {
                String text = consoleMessage.message();
                String sourceId = consoleMessage.sourceId();
                int lineNumber = consoleMessage.lineNumber();
                String logLine = android.support.v4.media.e_2.o(android.support.v4.media.e_2.x("JS: ", text, " (", sourceId, ":"),
                        lineNumber, ")");
                // Lines that mention Application Cache skip the level-specific calls and go
                // straight to the default handler.
                if(logLine.contains("Application Cache")) {
                    return super.onConsoleMessage(consoleMessage);
                }
                // Each level gets its own call, and LOG, TIP and any unlisted level share one.
                switch(consoleMessage.messageLevel()) {
                    case ERROR:
                        ot.d(logLine);
                        break;
                    case WARNING:
                        ot.g(logLine);
                        break;
                    case LOG:
                    case TIP:
                        ot.f(logLine);
                        break;
                    case DEBUG:
                        ot.b(logLine);
                        break;
                    default:
                        ot.f(logLine);
                        break;
                }
                // The default handler still runs after the level-specific call, and its result is
                // returned.
                return super.onConsoleMessage(consoleMessage);
            }
        }

    }


    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult result) {
        switch (mode) {
            case 1:
                // Confirm, prompt and before-unload all reuse showJsDialog. Only prompt sets
                // isPrompt and passes a prompt result in place of a plain one.
                return showJsDialog(contextFrom(webView), "confirm", url, message, null, result, null, false);
            default:
                return super.onJsConfirm(webView, url, message, result);
        }

    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result) {
        switch (mode) {
            case 1:
                // The default value pre-fills the prompt's input field.
                return showJsDialog(contextFrom(webView), "prompt", url, message, defaultValue, null, result, true);
            default:
                return super.onJsPrompt(webView, url, message, defaultValue, result);
        }

    }

    @Override
    public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult result) {
        switch (mode) {
            case 1:
                return showJsDialog(contextFrom(webView), "onBeforeUnload", url, message, null, result, null, false);
            default:
                return super.onJsBeforeUnload(webView, url, message, result);
        }

    }


    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize,
            long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {

        switch (mode) {
            case 1:
                // Grants extra space only while the total stays within 5 MB and a single database within 1 MB
                long remainingQuota = 5242880L - totalQuota;
                // Once the 5 MB total is used up, the current quota is handed back unchanged.
                if (remainingQuota <= 0L) {
                    quotaUpdater.updateQuota(quota);
                    return;
                } else {
                    // When there is no quota yet, the estimate is granted only if it fits both the
                    // remaining total and 1 MB. Otherwise zero is granted.
                    if (quota == 0L) {

                        if (estimatedDatabaseSize > remainingQuota || estimatedDatabaseSize > 1048576L) {
                            estimatedDatabaseSize = 0L;
                        }
                    } else {
                        if (estimatedDatabaseSize == 0L) {

                            // With a quota but no estimate, the grant grows by up to 128 KB,
                            // capped by the remaining total and by 1 MB overall. For example, 4 MB
                            // used in total and a 262144-byte quota gives min(131072 + 262144,
                            // 1048576) = 393216.
                            estimatedDatabaseSize = Math.min(Math.min(131072L, remainingQuota) + quota, 1048576L);
                        } else {

                            // The estimate is added on top only if it still fits under 1 MB and
                            // the remaining total. For example, with quota 262144 and 1 MB left,
                            // an estimate of 500000 is within min(786432, 1048576), so 762144 is
                            // granted, while an estimate of 800000 leaves the quota unchanged.
                            if (estimatedDatabaseSize <= Math.min(1048576L - quota, remainingQuota)) {

                                estimatedDatabaseSize = quota + estimatedDatabaseSize;
                            } else {
                                estimatedDatabaseSize = quota;
                            }
                        }
                    }

                    quotaUpdater.updateQuota(estimatedDatabaseSize);
                    return;
                }
            default:
                super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
                return;
        }
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        switch (mode) {
            case 1:
                // Only an ad web view that has an overlay gets closed. Any other view, or an ad
                // view without an overlay, stays open.
                if (webView instanceof aw) {
                    AdInitializer adInitializer = ((aw) webView).w0();
                    if (adInitializer == null) {
                        ot.g("Tried to close an AdWebView not associated with an overlay.");
                        return;
                    }
                    adInitializer.close();
                    return;
                }
                ot.g("Tried to close a WebView that wasn't an AdWebView.");
                return;
            default:
                super.onCloseWindow(webView);
                return;
        }
    }

    @Override
    public final boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        switch (mode) {
            case 1:
                // The pop-up gets a new WebView that shares the ad view's WebViewClient when there
                // is one. Sending resultMsg hands the new view back to the page that asked for it.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                WebView webView = new WebView(view.getContext());
                aw adWebView = (aw) target;
                if (adWebView.e0() != null) {
                    webView.setWebViewClient(adWebView.e0());
                }
                transport.setWebView(webView);
                resultMsg.sendToTarget();
                return true;
            default:
                return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
        }
    }

    @Override
    public final void onHideCustomView() {

        switch (mode) {
            case 1:
                // Hiding is handed to the overlay, and with no overlay the request is dropped.
                AdInitializer adInitializer = ((aw) target).w0();
                if (adInitializer == null) {
                    ot.g("Could not get ad overlay when hiding custom view.");
                    return;
                }
                adInitializer.hideCustomView();
                return;
            default:
                super.onHideCustomView();
                return;
        }

    }

    @Override
    public final void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        switch (mode) {
            case 1:
                AdInitializer overlay = ((aw) this.target).w0();
                // With no overlay, the callback is told at once that the custom view is hidden, so
                // the page does not wait on it.
                if (overlay == null) {
                    ot.g("Could not get ad overlay when showing custom view.");
                    callback.onCustomViewHidden();
                } else {
                    // The custom view fills a new container that replaces the overlay activity's
                    // content, and the state flags and callback are stored on the overlay.
                    overlay.customViewContainer = new FrameLayout(overlay.activity);
                    overlay.customViewContainer.setBackgroundColor(-16777216);
                    overlay.customViewContainer.addView(view, -1, -1);
                    overlay.activity.setContentView(overlay.customViewContainer);
                    overlay.showingCustomView = true;
                    overlay.customViewCallback = callback;
                    overlay.customViewRequested = true;
                    // This receives -1 when the call came through the two-argument
                    // onShowCustomView.
                    overlay.applyOrientation(requestedOrientation);
                }
                return;
            default:
                super.onShowCustomView(view, requestedOrientation, callback);
                return;
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

        switch (mode) {
            case 1:
                // Location is granted to the origin when the app holds either fine or coarse
                // location permission, and the final true asks WebView to retain that answer. A
                // null callback gets no answer.
                if (callback != null) {
                    aw adWebView = (aw) target;
                    AdUtils adUtils = GlobalAdsState.INSTANCE.adUtils;
                    callback.invoke(origin, AdUtils.hasPermission(adWebView.getContext(), "android.permission.ACCESS_FINE_LOCATION")
                            || AdUtils.hasPermission(adWebView.getContext(), "android.permission.ACCESS_COARSE_LOCATION"), true);
                    return;
                }
                return;
            default:
                super.onGeolocationPermissionsShowPrompt(origin, callback);
                return;
        }
    }

    public AdWebChromeClient(jw adWebView) {
        mode = 1;
        target = adWebView;
    }

    /**
     * This prefers the ad view's activity over its plain context when the activity exists, because
     * an AlertDialog needs an activity window to show. Any other WebView uses its own context.
     */
    public static final Context contextFrom(WebView webView) {
        Context context;
        if (webView instanceof aw) {
            aw adWebView = (aw) webView;
            Activity activity = adWebView.n();
            if (activity != null) {
                context = activity;
            } else {
                context = adWebView.getContext();
            }
        } else {
            context = webView.getContext();
        }
        return context;
    }

    /**
     * Returns false when the page-side bridge exists but is not enabled: the same-named window
     * function is then called in the page with the message, and no native dialog is shown.
     * Otherwise a native dialog is built, the result objects go to its listeners, and true is
     * returned. jsResult is null for prompts, and jsPromptResult is null for the other kinds.
     */
    public final boolean showJsDialog(Context context, String functionName, String title, String message, String defaultValue,
            JsResult jsResult, JsPromptResult jsPromptResult, boolean isPrompt) {

        try {
            aw adWebView = (aw) target;
            // Each link in the chain is checked, so a missing bridge falls through to the native
            // dialog.
            if (adWebView != null && adWebView.k0() != null && ((aw) target).k0().w != null) {
                JsBridge jsBridge = ((aw) target).k0().w;
                if (jsBridge != null && !jsBridge.isEnabled()) {
                    // The message is quoted so page text cannot break out of the script literal
                    jsBridge.runScript("window." + functionName + "(" + JSONObject.quote(String.valueOf(message)) + ")");
                    return false;
                }
            }

            AdUtils adUtils = GlobalAdsState.INSTANCE.adUtils;
            AlertDialog.Builder builder = AdUtils.createDialogBuilder(context);
            builder.setTitle(title);
            // A prompt stacks the message above an input pre-filled with the default value, while
            // the other kinds show only the message text.
            if (isPrompt) {
                LinearLayout linearLayout = new LinearLayout(context);
                linearLayout.setOrientation(1);
                TextView textView = new TextView(context);
                textView.setText(message);

                EditText editText = new EditText(context);
                editText.setText(defaultValue);

                linearLayout.addView(textView);
                linearLayout.addView(editText);
                // The prompt result goes to the positive, negative and cancel listeners, and the
                // positive one also receives the input field.
                builder.setView(linearLayout).setPositiveButton(
                        17039370, new xh0(2, jsPromptResult, editText)).setNegativeButton(
                        17039360, new yo(jsPromptResult, 1)).setOnCancelListener(
                        new xv(jsPromptResult, 1)).create().show();

            } else {
                builder.setMessage(message).setPositiveButton(
                        17039370, new yv(jsResult, 1)).setNegativeButton(
                        17039360, new yv(jsResult, 0)).setOnCancelListener(
                        new xv(jsResult, 0)).create().show();
            }


        } catch (WindowManager.BadTokenException badTokenException) {
            // A BadTokenException means the context's window can no longer show dialogs. It is
            // logged, the page's dialog is cancelled, and true is still returned.
            ot.h("Fail to display Dialog.", badTokenException);
            (isPrompt ? jsPromptResult : jsResult).cancel();
        }

        return true;
    }

}
