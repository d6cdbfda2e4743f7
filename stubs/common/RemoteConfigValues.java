// Stand-in for a set of Firebase Remote Config values (not served here).
package common;

import org.json.JSONObject;

public class RemoteConfigValues {
    public final JSONObject configs;

    public RemoteConfigValues(JSONObject configs) {
        this.configs = configs;
    }
}
