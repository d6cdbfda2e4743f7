// Stand-in for Firebase Remote Config's client state (not served here): the caches, listeners and executor.
package common;

import java.util.HashSet;
import java.util.concurrent.Executor;

import remoteconfig.RemoteConfigListener;

public class RemoteConfigClient {
    public final ConfigCache activeCache;
    public final ConfigCache defaultsCache;
    public final HashSet<RemoteConfigListener> listeners = new HashSet<>();
    public final Executor executor;

    public RemoteConfigClient(ConfigCache activeCache, ConfigCache defaultsCache, Executor executor) {
        this.activeCache = activeCache;
        this.defaultsCache = defaultsCache;
        this.executor = executor;
    }
}
