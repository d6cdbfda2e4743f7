// Stand-in for Firebase Remote Config's client state (not served here): the caches, listeners and executor.
package com.google.firebase.remoteconfig.internal;

import java.util.HashSet;
import java.util.concurrent.Executor;

import com.google.android.gms.common.util.BiConsumer;

/**
 * Fields only; the SDK's handler also offers getters such as getString.
 */
public class ConfigGetParameterHandler {
    public final ConfigCacheClient activeCache;
    public final ConfigCacheClient defaultsCache;
    public final HashSet<BiConsumer<String, ConfigContainer>> listeners = new HashSet<>();
    public final Executor executor;

    public ConfigGetParameterHandler(ConfigCacheClient activeCache, ConfigCacheClient defaultsCache, Executor executor) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }
}
