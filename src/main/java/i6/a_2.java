package i6;

import android.app.Activity;

import app.ads.callbacks.ActivityCallbackWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The AdMob interstitial loaded for the splash, held until it is shown.
 */
public final class a_2 {
    public static e0.a_2 b;

    /** When b was loaded, in milliseconds since the epoch. */
    public static long loadTime;

    private a_2() {
    }

    /**
     * Shows the held ad once; callback gets true when it closes, false when it fails or none is
     * held.
     */
    public static void m(Activity activity, Function1<? super Boolean, Unit> callback) {
        e0.a_2 ad = b;
        if (ad == null) {
            callback.invoke(false);
            return;
        }
        b = null;
        ad.b(new ActivityCallbackWrapper(activity, callback, 1));
        ad.c(activity);
    }
}
