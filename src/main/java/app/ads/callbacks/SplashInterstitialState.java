/*
 * Static holder for the splash interstitial. show hands the held ad to AdMob with
 * ActivityCallbackWrapper kind 1, which reports the outcome to the caller's callback.
 */
package app.ads.callbacks;

import android.app.Activity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The AdMob interstitial loaded for the splash, held until it is shown.
 */
public final class SplashInterstitialState {
    public static InterstitialAd interstitialAd;

    /** When interstitialAd was loaded, in milliseconds since the epoch. */
    public static long loadTime;

    private SplashInterstitialState() {
    }

    /**
     * Shows the held ad once; callback gets true when it closes, false when it fails or none is
     * held.
     */
    public static void show(Activity activity, Function1<? super Boolean, Unit> callback) {
        InterstitialAd ad = interstitialAd;
        if (ad == null) {
            callback.invoke(false);
            return;
        }
        // The slot is cleared before showing, so a second call during this show gets false instead
        // of the same ad.
        interstitialAd = null;
        // Kind 1 leaves GateInterstitialState untouched and only forwards the show outcome.
        ad.setFullScreenContentCallback(new ActivityCallbackWrapper(activity, callback, 1));
        ad.show(activity);
    }
}
