// Stand-in for the AppMetrica analytics SDK (not served here): activation is only recorded; nothing is sent.
package io.appmetrica.analytics;

import android.content.Context;

public final class AppMetrica {
    /** The config of the last activation, or null before any. */
    public static volatile AppMetricaConfig activatedConfig;

    private AppMetrica() {
    }

    public static void activate(Context context, AppMetricaConfig config) {
        activatedConfig = config;
    }
}
