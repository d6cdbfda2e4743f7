// Stand-in for a Firebase Remote Config update listener (not served here).
package remoteconfig;

import common.RemoteConfigValues;

public interface RemoteConfigListener {
    void accept(String key, RemoteConfigValues values);
}
