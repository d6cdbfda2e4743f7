/*
 * A single static slot. InterstitialLoadCallback fills or clears it, and ActivityCallbackWrapper
 * kind 0 clears it when the ad shows or fails.
 */
package app.ads.callbacks;

import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The AdMob interstitial loaded for the ad-delay gate, held until it is shown.
 */
public final class GateInterstitialState {
    public static InterstitialAd interstitialAd;

    private GateInterstitialState() {
    }
}
