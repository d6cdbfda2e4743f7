// Stand-in for a Firebase Remote Config value cache (not served here): the values are kept as JSON text in
// SharedPreferences under "active"; a cache without preferences holds nothing.
package com.google.firebase.remoteconfig.internal;

import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigCacheClient {
    private static final String KEY = "active";

    private final SharedPreferences preferences;

    public ConfigCacheClient(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the stored values, or null when none are stored. */
    public ConfigContainer getCached() {
        if (preferences == null) {
            return null;
        }
        String json = preferences.getString(KEY, null);
        if (json == null) {
            return null;
        }
        try {
            return new ConfigContainer(new JSONObject(json));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Stores the values, replacing those stored before. */
    public void store(JSONObject configs) {
        // Synchronous, unlike the SDK's cache, whose put returns a Task; a read right after sees
        // the values.
        preferences.edit().putString(KEY, configs.toString()).commit();
    }
}
