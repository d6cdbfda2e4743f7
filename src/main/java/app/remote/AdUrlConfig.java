/*
 * Reads the "ad_url" string from the active Firebase Remote Config values, falling back to the
 * defaults, and publishes it through a state flow that holds null when no usable URL exists. When
 * an active value is found, each registered config listener is sent a notify task for that key on
 * the config's executor. adUrlFlow is a read-only view over adUrlState, so consumers observe every
 * value that refreshAdUrl sets.
 */
package app.remote;

import android.util.Log;

import com.google.android.gms.common.util.BiConsumer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;
import com.google.firebase.remoteconfig.internal.ListenerNotifyTask;

import flow.ReadonlyStateFlow;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import org.json.JSONException;

public abstract class AdUrlConfig {
    public static final Lazy configLazy = LazyKt.lazy(RemoteConfigHolder.instance);
    /**
     * Reading the lazy value here forces the config instance to be created during class
     * initialization, before refreshAdUrl first runs.
     */
    public static final FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) configLazy.getValue();
    /**
     * Starts as null, meaning no ad URL, until refreshAdUrl stores a value.
     */
    public static final MutableStateFlow adUrlState = StateFlowKt.MutableStateFlow(null);
    public static final ReadonlyStateFlow adUrlFlow = new ReadonlyStateFlow(adUrlState);

    public static boolean refreshAdUrl() {
        String adUrl;
        ConfigGetParameterHandler client = ((FirebaseRemoteConfig) configLazy.getValue()).handler;
        ConfigContainer activeConfig = client.activeCache.getCached();
        if (activeConfig != null) {
            try {
                // getString throws when the key is absent, and the catch maps that to null so that
                // the defaults are tried next.
                adUrl = activeConfig.configs.getString("ad_url");
            } catch (JSONException e5) {
                adUrl = null;
            }
        } else {
            adUrl = null;
        }
        if (adUrl != null) {
            ConfigContainer values = client.activeCache.getCached();
            if (values != null) {
                // Listeners are notified only when an active value exists, not for a default; the
                // listener list is locked while the tasks are queued.
                synchronized (client.listeners) {
                    for (BiConsumer<String, ConfigContainer> listener : client.listeners) {
                        ListenerNotifyTask task = new ListenerNotifyTask(listener, "ad_url", values, 15);
                        client.executor.execute(task);
                    }
                }
            }
        } else {
            ConfigContainer fallbackConfig = client.defaultsCache.getCached();
            if (fallbackConfig != null) {
                try {
                    adUrl = fallbackConfig.configs.getString("ad_url");
                } catch (JSONException e6) {
                    adUrl = null;
                }
            } else {
                adUrl = null;
            }
            if (adUrl == null) {
                Log.w("FirebaseRemoteConfig", String.format("No value of type '%s' exists for parameter key '%s'.", "String", "ad_url"));
                // With neither an active nor a default value, the empty string is used, which the
                // next step turns into null.
                adUrl = "";
            }
        }
        // Example: "" becomes null, so the flow is set to null and the method returns false; any
        // non-empty URL is stored and true is returned.
        String normalized = adUrl.length() == 0 ? null : adUrl;
        if (normalized != null && normalized.length() != 0) {
            adUrlState.setValue(normalized);
        } else {
            adUrlState.setValue(null);
        }
        return normalized != null;
    }
}
