/*
 * Logs the package name of the given context under the AdMob tag once AdMob reports that it has
 * finished starting. The status it receives is never inspected.
 */
package admob;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Told when AdMob has started.
 */
public final class AdMobInitListener implements OnInitializationCompleteListener {
    /**
     * This field is used only to name the package in the log line.
     */
    private final Context context;

    public AdMobInitListener(Context context) {
        this.context = context;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        Log.d("AdMob", "initialized for " + context.getPackageName());
    }
}
