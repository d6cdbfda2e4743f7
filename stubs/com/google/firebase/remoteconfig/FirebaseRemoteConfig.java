// Stand-in for the Firebase Remote Config instance (not served here): fetches from the URL in the system
// property "remote_config.url", if any, and keeps the values in the app's SharedPreferences.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";

    public final ConfigGetParameterHandler handler;
    public final Executor executor;

    public FirebaseRemoteConfig(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("remote_config", Context.MODE_PRIVATE);
        this.executor = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "remote-config");
            thread.setDaemon(true);
            return thread;
        });
        this.handler = new ConfigGetParameterHandler(new ConfigCacheClient(preferences), new ConfigCacheClient(null), executor);
    }

    /** Fetches the values and makes them active; on any error the active values stay as they were. */
    public void fetch() {
        // This blocks the calling thread and returns nothing, while the SDK's fetch() returns a
        // Task and needs activate() before its values are used. Without the property it does
        // nothing.
        String url = System.getProperty("remote_config.url");
        if (url == null || url.isEmpty()) {
            return;
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            String body;
            try (InputStream in = connection.getInputStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } finally {
                connection.disconnect();
            }
            handler.activeCache.store(new JSONObject(body));
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Fetch from " + url + " failed", e);
        }
    }
}
