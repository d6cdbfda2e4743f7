/*
 * Runs one of many small jobs on behalf of an ad SDK bridge. Each task is built with an integer
 * type and two untyped objects, and run() uses the type to pick a branch and cast target and
 * payload to what that branch expects. The jobs include notifying listeners, creating and
 * destroying ad containers and their web views in answer to controller messages, creating the
 * controller, and delivering rewards. Cases 19 to 27 are file operations: each takes the files
 * lock, replies to the controller message with a success flag, then unlocks. Any type above 27
 * runs the heartbeat check, which reschedules itself or cancels.
 */
package ads.bridge;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.v4.media.e_2;
import android.support.v4.media.i_2;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.google.android.gms.internal.ads.b00;
import com.google.android.gms.internal.ads.so0;
import com.google.android.gms.internal.measurement.t4_2;

import ads.callback.InterstitialAdCallback;
import ads.core.AdColonySingleton;
import ads.bridge.AdColonyBridge;
import ads.json.JsonUtils;
import ads.listener.AdCallback;
import ads.mediation.AdColonyRewards;
import ads.mediation.AdRecord;
import app.library.TaggedWrapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

import org.json.JSONArray;
import org.json.JSONException;

public final class HeartbeatTask implements Runnable
{
    /**
     * Selects the branch in run(): 0 to 27 each have their own case, and every other value falls
     * through to the heartbeat check.
     */
    public final int type;
    /**
     * Its runtime class depends on type, for example a String key, a Context or a
     * ControllerMessage; a mismatch throws ClassCastException when the task runs.
     */
    public final Object payload;
    /**
     * The object the branch acts on, cast per type in the same way as payload.
     */
    public final Object target;

    /**
     * Both constructors fill the same three fields and differ only in the order of their
     * parameters.
     */
    public HeartbeatTask(Object payload, Object target, int type) {
        this.type = type;
        this.payload= payload;
        this.target = target;
    }

    public HeartbeatTask(int type, Object target, Object payload) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Decides whether path resolves to a location under the folder implied by basePath. basePath
     * is used as a prefix (case 26 builds outPath as basePath plus a name), so a non-empty
     * basePath without a trailing separator counts as a folder plus a name start. For example,
     * "/data/ads/unit_" gives the base "/data/ads/", and "/data/ads/unit_a.html" passes, while a
     * name such as "../x" resolves to "/data/x" and fails.
     */
    private static boolean isInsideBase(String basePath, String path) throws IOException {
        File base = new File(basePath).getAbsoluteFile();
        // A basePath with a trailing separator, such as "/data/ads/", is already the folder, so
        // only the other form steps up to its parent.
        if (!basePath.isEmpty() && !basePath.endsWith(File.separator) && base.getParentFile() != null) {
            base = base.getParentFile();
        }
        String baseDir = base.getCanonicalPath();
        // Adding the separator stops a sibling such as "/data/adsX" from matching the prefix
        // "/data/ads".
        if (!baseDir.endsWith(File.separator)) {
            baseDir = baseDir + File.separator;
        }
        // Canonicalising resolves "..", "." and symbolic links before comparing. An IOException
        // from it propagates, and case 26 catches it as a failed unpack.
        String target = new File(path).getCanonicalPath();
        return target.startsWith(baseDir);
    }

    /**
     * The payload must be a String; a null payload throws at isEmpty. A non-empty string is passed
     * to i on the session's c, and an empty one calls f on the session instead.
     */
    private void dispatchReply() {
        Object source = this.payload;

        if (!((String) source).isEmpty()) {
            t4_2 session = (t4_2) ((i_2) this.target).e_4;
            String s = (String) source;
            ((b00) session.c).i(s);
        } else {
            ((t4_2) ((i_2) this.target).e_4).f();
        }
    }

    /**
     * Adds a small square overlay along the container's bottom edge. Its side is 4 density-scaled
     * pixels. With density 2.0 the side is 8 px, and in a 1000 px tall container the top margin is
     * 992, so the square ends at the bottom. NO_GRAVITY leaves the margins measured from the
     * top-left corner.
     */
    private void addOverlayView() {
        AdComponent component = (AdComponent) this.target;
        AdComponent comp = (AdComponent) this.target;
        comp.overlay = new OverlayView(comp, (Context) this.payload);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (component.density * 4.0f), (int) (component.density * 4.0f));
        params.setMargins(0, component.container.height - (int) (component.density * 4.0f), 0, 0);
        params.gravity = Gravity.NO_GRAVITY;
        component.container.addView(comp.overlay, params);
    }

    /**
     * Handles a container-create message: builds an AdContainer for the ad session, registers its
     * per-view callbacks, stores it in the session store, then either ties it to a pending
     * interstitial request or hides it, and replies with success.
     */
    private void createAdView() {
        SessionStore store = ((ControllerHolder) this.target).store;
        ControllerMessage msg = (ControllerMessage) this.payload;

        store.getClass();

        // With no context set, the task returns without any reply to the message.
        Context context = AdColonySingleton.context;
        if (context == null) {
            return;
        }

        JsonMessage data = msg.payload;
        String adSessionId = data.getString("ad_session_id");
        Context applicationContext = context.getApplicationContext();
        // The container starts fully transparent and unscaled, with its collections created below
        // before any callback can use them.
        AdContainer container = new AdContainer(applicationContext);
        container.alpha = 0.0f;
        container.scale = 0.0;
        container.pendingCount = 0;
        container.zIndex = 0;
        container.context = applicationContext;
        container.adSessionId = adSessionId;

        // Black is the default background; the transparent option below replaces it.
        container.setBackgroundColor(Color.BLACK);
        // These maps are keyed by view id and filled later by the create handlers; cases 5 and 6
        // add to and remove from views and sessionViews.
        container.bindings = new HashMap<>();
        container.controllers = new HashMap<>();
        container.views = new HashMap<>();
        container.modules = new HashMap<>();
        container.requests = new HashMap<>();
        container.resources = new HashMap<>();
        container.sessionViews = new HashMap<>();
        container.createMessages = new ArrayList<>();
        container.destroyMessages = new ArrayList<>();

        JsonMessage options = msg.payload;

        if (options.getBoolean("transparent")) {
            container.setBackgroundColor(Color.TRANSPARENT);
        }

        container.id = options.getInt("id");
        container.width = options.getInt("width");
        container.height = options.getInt("height");
        container.moduleId = options.getInt("module_id");
        container.viewabilityEnabled = options.getBoolean("viewability_enabled");
        // Only the container with id 1 starts visible.
        container.visible = (container.id == 1);

        AdColonyController controller = AdColonySingleton.getController();

        // When both sizes are zero the container takes its size from a rectangle, which
        // container.transparent chooses between. Otherwise the explicit width and height become
        // its layout parameters.
        if (container.width == 0 && container.height == 0) {
            Rect rect;
            if (container.transparent) {
                controller.getConfig().getClass();
                rect = ScreenUtils.getWindowRect();
            } else {
                controller.getConfig().getClass();
                rect = ScreenUtils.getScreenRect();
            }
            container.width = rect.width();
            container.height = rect.height();
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(container.width, container.height);
            container.setLayoutParams(params);
        }

        // Each callback is registered for its message and kept so it can be unregistered later
        ContainerCallback callback = new ContainerCallback(container, 0);
        // Each ContainerCallback gets an index from 0 to 7 in the same order as the message names
        // it is registered for.
        AdColonySingleton.registerListener("VideoView.create", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 1);
        AdColonySingleton.registerListener("VideoView.destroy", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 2);
        AdColonySingleton.registerListener("WebView.create", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 3);
        AdColonySingleton.registerListener("WebView.destroy", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 4);
        AdColonySingleton.registerListener("TextView.create", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 5);
        AdColonySingleton.registerListener("TextView.destroy", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 6);
        AdColonySingleton.registerListener("ImageView.create", callback);
        container.createMessages.add(callback);
        callback = new ContainerCallback(container, 7);
        AdColonySingleton.registerListener("ImageView.destroy", callback);
        container.createMessages.add(callback);

        // The names go in the same order as the callbacks added above, so position i in one list
        // matches position i in the other.
        container.destroyMessages.add("VideoView.create");
        container.destroyMessages.add("VideoView.destroy");
        container.destroyMessages.add("WebView.create");
        container.destroyMessages.add("WebView.destroy");
        container.destroyMessages.add("TextView.create");
        container.destroyMessages.add("TextView.destroy");
        container.destroyMessages.add("ImageView.create");
        container.destroyMessages.add("ImageView.destroy");

        // The VideoView is added hidden and as the first child, before any view created by later
        // messages.
        container.videoView = new VideoView(container.context);
        container.videoView.setVisibility(View.GONE);
        container.addView(container.videoView);
        container.setClipToPadding(false);

        // When viewability is on, a DelayedTask with the advanced flag is scheduled 200 ms later
        // for this container.
        if (container.viewabilityEnabled) {
            boolean advanced = msg.payload.getBoolean("advanced_viewability");
            AdColonyExecutor.schedule(new DelayedTask(0, container, advanced), 200L);
        }

        ((HashMap) store.views).put(adSessionId, container);

        // A zero width in the message marks a container that belongs to a pending interstitial
        // request under the same session id. If no request exists, the failure is reported and no
        // success reply is sent, though the container stays registered above. A non-zero width
        // leaves the container hidden.
        if (data.getInt("width") == 0) {
            InterstitialRequest request = (InterstitialRequest) ((ConcurrentHashMap) store.requests).get(adSessionId);
            if (request == null) {
                store.requestFailed(msg.origin, adSessionId);
                return;
            }
            request.container = container;
        } else {
            container.visible = false;
        }

        // The success reply is sent only after the container is stored and linked, so later
        // messages for this session can find it.
        JsonMessage reply = new JsonMessage();
        JsonUtils.addBoolean(reply, "success", true);
        ControllerMessage reply2 = msg.createReply(reply);
        reply2.send();
    }

    /**
     * Looks up the listener entry registered under the payload key and notifies it with an event
     * carrying the key and the target string. A missing entry is skipped, and any RuntimeException
     * is swallowed so the failure does not escape run().
     */
    private void notifyListener() {
        Object key = this.payload;
        try {
            AdColonyController controller = AdColonySingleton.getController();
            ListenerEntry entry = (ListenerEntry) controller.listeners.get((String) key);
            if (entry != null) {
                entry.notify(new ListenerEvent((String) key, (String) this.target));
            }
        } catch (RuntimeException exception) {
            // a failing listener is ignored
        }
    }

    @Override
    public final void run() {
        // Each case returns on its own; no case falls through into the next.
        switch (this.type) {
            case 0:
                notifyListener();
                return;
            case 1:
                dispatchReply();
                return;
            // Cases 2 and 3 build a request from the payload string and hand it to the target
            // listener or callback.
            case 2:
                ((RequestListener) this.target).onRequest(RequestFactory.create((String) this.payload));
                return;
            case 3:
                ((AdCallback) this.target).onRequest(RequestFactory.create((String) this.payload));
                return;
            case 4:
                addOverlayView();
                return;
            // Creates or attaches the web view a container asked for, stores it under the message
            // id, and replies with its module ids.
            case 5: {
                AdContainer container = ((ContainerCallback) this.target).container;
                ControllerMessage message = (ControllerMessage) this.payload;
                container.getClass();
                JsonMessage data = message.payload;
                int id = data.getInt("id");
                boolean isModule = data.getBoolean("is_module");

                AdColonyController controller = AdColonySingleton.getController();

                AdWebView webView;
                // A module view must already exist in the controller's module registry under
                // module_id. If it does not, the error is logged and the container is notified
                // with a null view, and no reply is sent.
                if (isModule) {
                    int moduleId = data.getInt("module_id");
                    webView = (AdWebView) controller.modules.get(moduleId);
                    if (webView == null) {
                        e_2.z(0, 0, "Module WebView created with invalid id", false);
                        container.notifyFailed(null, AdColonyBridge.OTHER);
                        return;
                    }
                    webView.init(message, id, container);
                    webView.load();
                } else {
                    // Any RuntimeException while building a new web view is logged and disables
                    // the SDK through RequestFactory, and the container is notified with a null
                    // view.
                    try {
                        webView = AdWebView.create(container.context, message, id, container);
                    } catch (RuntimeException e) {
                        String error = e.toString() + ": during WebView initialization.";
                        String log = error + " Disabling AdColony.";
                        controller = AdColonySingleton.getController();
                        controller.getLog().log(0, 0, log, false);
                        RequestFactory.disableSdk();
                        container.notifyFailed(null, AdColonyBridge.OTHER);
                        return;
                    }
                }

                // The view goes into both maps under the same id, so case 6 can find and remove it
                // from both.
                container.views.put(id, webView);
                container.sessionViews.put(id, webView);

                // The reply always carries module_id; mraid_module_id is added only when the view
                // is an MraidWebView.
                JsonMessage reply = new JsonMessage();
                JsonUtils.addInt(webView.getWebViewModuleId(), reply, "module_id");
                if (webView instanceof MraidWebView) {
                    JsonUtils.addInt(((MraidWebView) webView).getAdcModuleId(), reply, "mraid_module_id");
                }

                ControllerMessage reply2 = message.createReply(reply);
                reply2.send();
                // After replying, the container is notified with the new view and the same OTHER
                // code used on the failure paths.
                container.notifyFailed(webView, AdColonyBridge.OTHER);
                return;
            }
            // Removes the web view with the message id from both container maps. If either map had
            // no entry, the failure is reported to the store with an id derived from the view id.
            // Otherwise a module view is also dropped from the module registry under its module id
            // before the view leaves the container.
            case 6: {
                AdContainer container = ((ContainerCallback) this.target).container;
                ControllerMessage message = (ControllerMessage) this.payload;
                container.getClass();
                JsonMessage data = message.payload;
                int id = data.getInt("id");

                AdColonyController controller = AdColonySingleton.getController();

                View webView = (View) container.sessionViews.remove(Integer.valueOf(id));
                AdWebView adWebView = (AdWebView) container.views.remove(Integer.valueOf(id));

                if (adWebView == null || webView == null) {
                    SessionStore store = controller.getStore();
                    String adSessionId = e_2.g("", id);
                    store.requestFailed(message.origin, adSessionId);
                } else {
                    if (adWebView instanceof ModuleView) {
                        ModuleRegistry registry = controller.getModules();
                        ModuleView moduleView = (ModuleView) adWebView;
                        registry.getClass();
                        registry.remove(((ModuleWebView) moduleView).getAdcModuleId());
                    }
                    container.removeView(adWebView);
                }
                return;
            }
            // Passes an update to the module web view's script only while its messages are
            // enabled; otherwise the update is dropped. The payload goes into the script raw, and
            // the context is wrapped in single quotes. For example, a payload "[1]" and a context
            // "abc" give NativeLayer.dispatch_messages(ADC3_update([1]), 'abc');
            case 7: {
                ModuleWebView moduleWebView = (ModuleWebView) this.target;
                if (moduleWebView.getEnableMessages()) {
                    String payload = (String) this.payload;
                    String context = moduleWebView.context;
                    String eval = "NativeLayer.dispatch_messages(ADC3_update(" + payload + "), '" + context + "');";
                    moduleWebView.evaluate(eval);
                }
                return;
            }
            case 8: {
                SessionStore store = ((ControllerHolder) this.target).store;
                ControllerMessage msg = (ControllerMessage) this.payload;
                InterstitialRequest request = (InterstitialRequest) ((ConcurrentHashMap) store.requests).get(msg.payload.getString("id"));
                return;
            }
            case 9: {
                SessionStore store = ((ControllerHolder) this.target).store;
                ControllerMessage msg = (ControllerMessage) this.payload;
                InterstitialRequest request = (InterstitialRequest) ((ConcurrentHashMap) store.requests).get(msg.payload.getString("id"));
                return;
            }
            case 10:
                createAdView();
                return;
            // Destroys the container registered under ad_session_id by handing it to the store's
            // cleanUp; an unknown session id is reported as a failed request instead.
            case 11: {
                SessionStore store = ((ControllerHolder) this.target).store;
                ControllerMessage msg = (ControllerMessage) this.payload;
                store.getClass();

                String adSessionId = msg.payload.getString("ad_session_id");
                AdContainer container = (AdContainer) ((HashMap) store.views).get(adSessionId);
                if (container == null) {
                    store.requestFailed(msg.origin, adSessionId);
                } else {
                    store.cleanUp(container);
                }
                return;
            }
            // Builds the Controller.create message: device info, a file path made of the files
            // base path plus a fixed name, origin 0, a fresh message id and the type. It then
            // loads the controller with the payload context.
            case 12: {
                AdColonyController controller = AdColonySingleton.getController();
                JsonMessage device = controller.getDevice().payload;

                JsonMessage reply = new JsonMessage();
                // os_name is written into the device payload before that payload is attached under
                // "info".
                JsonUtils.addString(device, "os_name", "android");

                JsonUtils.addString(reply, "filepath", (String) AdColonySingleton.getController().getFiles().basePath + "7bf3a1e7bbd31e612eda3310c2cdb8075c43c6b5");
                JsonUtils.addJson(reply, "info", device);
                JsonUtils.addInt(0, reply, "m_origin");
                // Post-increment: a registry counter at 0 gives this message m_id 0 and leaves the
                // counter at 1 for the next message.
                JsonUtils.addInt(((ModuleRegistry) this.target).counter++, reply, "m_id");
                JsonUtils.addString(reply, "m_type", "Controller.create");

                ControllerMessage message = new ControllerMessage(reply);

                // A RuntimeException while loading is logged and disables the SDK through
                // RequestFactory; no reply is sent.
                try {
                    Context context = (Context) this.payload;
                    new ControllerLoader(context, 1, message).load();
                } catch (RuntimeException e) {
                    String error = e.toString() + ": during WebView initialization.";
                    String log = error + " Disabling AdColony.";
                    controller = AdColonySingleton.getController();
                    controller.getLog().log(0, 0, log, false);
                    RequestFactory.disableSdk();
                }
                return;
            }
            // Delivers a reward result to the ad found by zone_id. When the ad and its listener
            // exist, onVideoComplete is always called, and the reward is reported only if success
            // is true. For example, amount 10, name "coins" and success true give both calls, with
            // the reward built from 10, 1 and "coins".
            case 13: {
                RewardHandler handler = ((AdColonyController) this.target).rewards;
                JsonMessage data = ((ControllerMessage) this.payload).payload;
                int rewardAmount = data.getInt("reward_amount");
                String rewardName = data.getString("reward_name");
                boolean completed = data.getBoolean("success");
                String zoneId = data.getString("zone_id");

                ((AdColonyRewards) handler).getClass();
                AdRecord ad = AdColonyRewards.getAd(zoneId);
                if (ad != null) {
                    InterstitialAdCallback callback = ad.listener;
                    if (callback != null) {
                        callback.onVideoComplete();
                        if (completed) {
                            so0 reward = new so0(rewardAmount, 1, rewardName);
                            ad.listener.reportReward(reward);
                        }
                    }
                }
                return;
            }
            // Reports an event through the custom controller channel. The inner payload holds the
            // session type, session id and event name, and is serialised to a string under
            // "message" with type "iab_hook".
            case 14: {
                JsonMessage info = new JsonMessage();
                JsonMessage payload = new JsonMessage();

                SessionInfo session = (SessionInfo) this.target;
                JsonUtils.addInt(session.sessionType, payload, "session_type");
                JsonUtils.addString(payload, "session_id", session.sessionId);
                JsonUtils.addString(payload, "event", (String) this.payload);

                JsonUtils.addString(info, "type", "iab_hook");
                JsonUtils.addString(info, "message", payload.toString());

                ControllerMessage message = new ControllerMessage(0, info, "CustomMessage.controller_send");
                message.send();
                return;
            }
            // Sends the payload JSON as the reply to the message held by the target.
            case 15: {
                ReplyHolder replyHolder = (ReplyHolder) this.target;
                JsonMessage source = (JsonMessage) this.payload;
                ControllerMessage msg = replyHolder.sender.createReply(source);
                msg.send();
                return;
            }
            // The shown flag is set before the dialog is shown. AlertDialog.Builder.show() both
            // creates and shows the dialog, and the returned dialog is kept in holder.
            case 16: {
                DialogHolder dialogHolder = (DialogHolder) this.target;
                dialogHolder.shown = true;
                AlertDialog.Builder source = (AlertDialog.Builder) this.payload;
                dialogHolder.holder = source.show();
                return;
            }
            // Appends the payload item to the end of the target's queue list.
            case 17: {
                MessageQueue queue = (MessageQueue) this.target;
                List list = (List) queue.queue;
                MessageItem source = (MessageItem) this.payload;
                list.add(source);
                return;
            }
            // The loader is released first, then the controller's log is flushed.
            case 18: {
                ControllerLoader source = (ControllerLoader) this.payload;
                source.release();
                ((AdColonyController) this.target).getLog().flush();
                return;
            }
            // Writes data to filepath. Only the exact encoding "utf8" sets the flag passed to
            // write. The files lock is taken before the write and released after the reply; an
            // IOException is answered through FileResult.fail with success false.
            case 19: {
                FileRequest fileRequest = (FileRequest) this.target;
                FileHandler handler = fileRequest.handler;
                ControllerMessage message = (ControllerMessage) this.payload;
                handler.getClass();
                JsonMessage payload = message.payload;
                String filepath = payload.getString("filepath");
                String data = payload.getString("data");
                String encoding = payload.getString("encoding");
                boolean useUtf8 = encoding.equals("utf8");
                JsonMessage reply;
                AdColonySingleton.getController().getFiles().lock();
                reply = new JsonMessage();
                try {
                    FileHandler.write(filepath, data, useUtf8);
                    JsonUtils.addBoolean(reply, "success", true);
                    message.createReply(reply).send();
                } catch (IOException e) {
                    FileResult.fail(reply, "success", false, message, reply);
                }
                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Replies whether the file exists. Both outcomes go through FileResult.fail, with
            // success carrying the result of the exists check.
            case 20: {
                ControllerMessage msg = (ControllerMessage) this.payload;
                String filepath = msg.payload.getString("filepath");
                File file = new File(filepath);

                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                handler.getClass();

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                if (FileHandler.exists(file)) {
                    FileResult.fail(reply, "success", true, msg, reply);
                } else {
                    FileResult.fail(reply, "success", false, msg, reply);
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Lists a directory. File.list() returns null when the path is not a directory or
            // cannot be read, and that is answered as a failure. Otherwise each child gets an
            // entry with its filename and whether it is a folder.
            case 21: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                String filepath = msg.payload.getString("filepath");
                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();
                File dir = new File(filepath);
                String[] children = dir.list();

                if (children != null) {
                    TaggedWrapper array = JsonUtils.newArray();
                    for (String child : children) {
                        JsonMessage entry = new JsonMessage();
                        JsonUtils.addString(entry, "filename", child);
                        String childPath = e_2.C(filepath, child);
                        File childFile = new File(childPath);
                        if (childFile.isDirectory()) {
                            JsonUtils.addBoolean(entry, "is_folder", true);
                        } else {
                            JsonUtils.addBoolean(entry, "is_folder", false);
                        }
                        array.addJson(entry);
                    }
                    JsonUtils.addBoolean(reply, "success", true);
                    JsonUtils.addArray(reply, "entries", array);
                    msg.createReply(reply).send();
                } else {
                    FileResult.fail(reply, "success", false, msg, reply);
                }
                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Reads a file and returns its text under "data". A null encoding or any value other
            // than "utf8" clears the flag passed to read.
            case 22: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                JsonMessage payload = msg.payload;
                String filepath = payload.getString("filepath");

                String encoding = payload.getString("encoding");
                boolean useUtf8 = encoding != null && encoding.equals("utf8");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                try {
                    StringBuilder sb = FileHandler.read(filepath, useUtf8);
                    JsonUtils.addBoolean(reply, "success", true);
                    JsonUtils.addString(reply, "data", sb.toString());
                    msg.createReply(reply).send();
                } catch (IOException e) {
                    FileResult.fail(reply, "success", false, msg, reply);
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Renames or moves a file. File.renameTo reports failure by returning false rather
            // than by throwing, so both outcomes reply directly; only an exception goes through
            // FileResult.fail.
            case 23: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                JsonMessage payload = msg.payload;
                String filepath = payload.getString("filepath");
                String newFilepath = payload.getString("new_filepath");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                try {
                    File file = new File(filepath);
                    if (file.renameTo(new File(newFilepath))) {
                        JsonUtils.addBoolean(reply, "success", true);
                        msg.createReply(reply).send();
                    } else {
                        JsonUtils.addBoolean(reply, "success", false);
                        msg.createReply(reply).send();
                    }
                } catch (Exception e) {
                    FileResult.fail(reply, "success", false, msg, reply);
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Replies with the exists result under "result" and success true; an exception replies
            // result false and success false.
            case 24: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                String filepath = msg.payload.getString("filepath");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                try {
                    File file = new File(filepath);
                    JsonUtils.addBoolean(reply, "result", file.exists());
                    JsonUtils.addBoolean(reply, "success", true);
                    msg.createReply(reply).send();
                } catch (Exception e) {
                    JsonUtils.addBoolean(reply, "result", false);
                    FileResult.fail(reply, "success", false, msg, reply);
                    e.printStackTrace();
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Reads size bytes starting at offset, optionally gunzips them, and either returns
            // them inline or writes them to output_filepath, replying with the byte count under
            // "size".
            case 25: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                JsonMessage payload = msg.payload;
                String filepath = payload.getString("filepath");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                try {
                    int startOffset = payload.getInt("offset");
                    int length = payload.getInt("size");
                    boolean gunzip = payload.getBoolean("gunzip");
                    String outFilepath = payload.getString("output_filepath");

                    FileInputStream fis = new FileInputStream(filepath);
                    LimitedInputStream lis = new LimitedInputStream();
                    lis.in = fis;

                    // skip may skip fewer bytes than asked, so it repeats until the offset is used
                    // up. For example, an offset of 5000 might take skips of 4096 and then 904.
                    int remaining = startOffset;
                    while (remaining > 0) {
                        remaining -= (int) fis.skip(remaining);
                    }
                    // The limit applies to the raw file bytes, so when gunzip is set, offset and
                    // size describe the compressed range and the reported size counts decompressed
                    // bytes.
                    lis.limit = length;

                    InputStream inputStream = gunzip ? new GZIPInputStream(lis, 1024) : lis;

                    // An empty output path returns the data inline. ISO-8859-1 maps each byte to
                    // one char from 0 to 255, so the string length equals the byte count. For
                    // example, 3000 bytes arrive in chunks of 1024, 1024 and 952 and give a size
                    // of 3000.
                    if (outFilepath.equals("")) {
                        // available() only sets the builder's starting capacity; the loop reads
                        // until end of stream regardless.
                        int bufferSize = inputStream.available();
                        StringBuilder sb = new StringBuilder(bufferSize);
                        byte[] buffer = new byte[1024];
                        int count;
                        while ((count = inputStream.read(buffer, 0, 1024)) >= 0) {
                            String chunk = new String(buffer, 0, count, "ISO-8859-1");
                            sb.append(chunk);
                        }
                        int totalSize = sb.length();
                        JsonUtils.addInt(totalSize, reply, "size");
                        JsonUtils.addString(reply, "data", sb.toString());
                    } else {
                        FileOutputStream fos = new FileOutputStream(outFilepath);
                        byte[] buffer = new byte[1024];
                        int totalSize = 0;
                        int count;
                        while ((count = inputStream.read(buffer, 0, 1024)) >= 0) {
                            fos.write(buffer, 0, count);
                            totalSize += count;
                        }
                        fos.close();
                        JsonUtils.addInt(totalSize, reply, "size");
                    }

                    inputStream.close();
                    JsonUtils.addBoolean(reply, "success", true);
                    msg.createReply(reply).send();
                } catch (IOException e) {
                    FileResult.fail(reply, "success", false, msg, reply);
                } catch (OutOfMemoryError e) {
                    AdColonyController controller = AdColonySingleton.getController();
                    controller.getLog().log(0, 0, "Out of memory error - disabling AdColony.", false);
                    AdColonySingleton.getController().disable();
                    FileResult.fail(reply, "success", false, msg, reply);
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Unpacks a bundle file into separate files. The bundle starts with an 8-byte header
            // whose second int is the file count. Entry headers follow, each 44 bytes: a 32-byte
            // name field that is read and ignored, an unused int, the data offset and the data
            // size. Each file is written to filepath plus the name at the same index in
            // bundle_filenames.
            case 26: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                JsonMessage payload = msg.payload;
                String filepath = payload.getString("filepath");
                String bundlePath = payload.getString("bundle_path");
                TaggedWrapper array = JsonUtils.getArray(payload, "bundle_filenames");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                // The labelled block lets a bad name send its failure reply and jump straight to
                // the unlock below, skipping the success reply.
                unpack: {
                    try {
                        File bundleFile = new File(bundlePath);
                        RandomAccessFile raf = new RandomAccessFile(bundleFile, "r");

                        byte[] buffer = new byte[32];
                        raf.readInt();
                        int numFiles = raf.readInt();

                        TaggedWrapper sizesArray = new TaggedWrapper(4);
                        byte[] buf = new byte[1024];

                        int i = 0;
                        while (i < numFiles) {
                            // each header entry is 44 bytes, after an 8 byte file header
                            raf.seek(i * 44 + 8);
                            raf.read(buffer);
                            raf.readInt();
                            long offset = raf.readInt();
                            int size = raf.readInt();

                            // Sizes are collected in header order and returned as file_sizes only
                            // when the whole bundle unpacks.
                            sizesArray.addInt(size);

                            String outPath;
                            try {
                                // A missing name at index i raises JSONException, which fails the
                                // whole unpack with a logged message.
                                outPath = filepath + ((JSONArray) array.value).get(i);
                            } catch (JSONException e) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("Couldn't extract file name at index ");
                                sb.append(i);
                                sb.append(" unpacking ad unit bundle at ");
                                sb.append(bundlePath);
                                String log = sb.toString();
                                AdColonyController controller = AdColonySingleton.getController();
                                controller.getLog().log(0, 0, log, false);
                                JsonUtils.addBoolean(reply, "success", false);
                                msg.createReply(reply).send();
                                break unpack;
                            }

                            // The path is checked before any output file is created. A name that
                            // resolves outside the folder fails the whole unpack, and files
                            // extracted for earlier entries remain on disk.
                            if (!isInsideBase(filepath, outPath)) {
                                StringBuilder sb = new StringBuilder();
                                sb.append("File name at index ");
                                sb.append(i);
                                sb.append(" is outside the output folder unpacking ad unit bundle at ");
                                sb.append(bundlePath);
                                String log = sb.toString();
                                AdColonyController controller = AdColonySingleton.getController();
                                controller.getLog().log(0, 0, log, false);
                                raf.close();
                                JsonUtils.addBoolean(reply, "success", false);
                                msg.createReply(reply).send();
                                break unpack;
                            }

                            // The data offset, read as an int, is widened to a long for seek.
                            raf.seek(offset);
                            FileOutputStream fos = new FileOutputStream(outPath);
                            // The data is copied in 1024-byte chunks plus a remainder. For
                            // example, a size of 2500 gives 2 full chunks and 452 remaining bytes.
                            int numFullChunks = size / 1024;
                            int remainder = size % 1024;

                            for (int blockIdx = 0; blockIdx < numFullChunks; blockIdx++) {
                                raf.read(buf, 0, 1024);
                                fos.write(buf, 0, 1024);
                            }

                            raf.read(buf, 0, remainder);
                            fos.write(buf, 0, remainder);
                            fos.close();

                            i++;
                        }

                        // The bundle file is deleted only after every entry has been extracted.
                        raf.close();
                        bundleFile.delete();

                        JsonUtils.addBoolean(reply, "success", true);
                        JsonUtils.addArray(reply, "file_sizes", sizesArray);
                        msg.createReply(reply).send();
                    } catch (IOException e) {
                        // Any IOException, including one from opening the bundle or from the path
                        // check, is logged and answered as a failure.
                        e_2.z(0, 0, e_2.j("Failed to find or open ad unit bundle at path: ", bundlePath), true);
                        FileResult.fail(reply, "success", false, msg, reply);
                    } catch (OutOfMemoryError e) {
                        AdColonyController controller = AdColonySingleton.getController();
                        controller.getLog().log(0, 0, "Out of memory error - disabling AdColony.", false);
                        AdColonySingleton.getController().disable();
                        FileResult.fail(reply, "success", false, msg, reply);
                    }
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Creates a single directory. File.mkdir creates one level only and returns false when
            // the directory already exists or its parent is missing, which is answered with
            // success false.
            case 27: {
                FileRequest request = (FileRequest) this.target;
                FileHandler handler = request.handler;
                ControllerMessage msg = (ControllerMessage) this.payload;
                handler.getClass();

                String filepath = msg.payload.getString("filepath");

                AdColonySingleton.getController().getFiles().lock();
                JsonMessage reply = new JsonMessage();

                try {
                    File file = new File(filepath);
                    if (file.mkdir()) {
                        JsonUtils.addBoolean(reply, "success", true);
                        msg.createReply(reply).send();
                    } else {
                        JsonUtils.addBoolean(reply, "success", false);
                        msg.createReply(reply).send();
                    }
                } catch (Exception e) {
                    FileResult.fail(reply, "success", false, msg, reply);
                }

                FileHandler.unlock(((FileRequest) this.target).handler);
                return;
            }
            // Heartbeat check. The handler's scheduled task is cleared first. If the SDK is not
            // active nothing else happens and nothing is rescheduled. A zero from elapsed() while
            // the heartbeat is enabled counts as a timeout: the controller handles it, the
            // timeout, interval and last reply are logged, and the handler is cancelled. A paused
            // controller only cancels. Otherwise the heartbeat runnable is scheduled again after
            // the controller's interval.
            default: {
                HeartbeatHandler handler = (HeartbeatHandler) this.target;
                handler.scheduled = null;

                if (AdColonySingleton.isActive()) {
                    AdColonyController controller = AdColonySingleton.getController();
                    DelayCalculator calculator = (DelayCalculator) this.payload;
                    if (calculator.elapsed() == 0L && controller.heartbeat.enabled) {
                        controller.handleHeartbeatTimeout();
                        StringBuilder sb = new StringBuilder("Controller heartbeat timeout occurred. ");
                        sb.append("Timeout set to: " + calculator.timeout + " ms. ");
                        sb.append("Interval set to: " + controller.interval + " ms. ");
                        sb.append("Heartbeat last reply: ");
                        // When no heartbeat reply has been received yet, the log records the word
                        // null.
                        TaggedWrapper lastReply = (TaggedWrapper) handler.lastReply;
                        if (lastReply != null) {
                            sb.append(lastReply.toString());
                        } else {
                            sb.append("null");
                        }
                        String log = sb.toString();
                        AdColonyController currentController = AdColonySingleton.getController();
                        currentController.getLog().log(0, 0, log, true);
                        handler.cancel();
                    } else if (controller.paused) {
                        handler.cancel();
                    } else {
                        AdColonyExecutor.schedule((Runnable) handler.heartbeat, controller.interval);
                    }
                }
                return;
            }
        }
    }
}
