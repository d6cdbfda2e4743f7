/*
 * AdMob load callback for the gate interstitial. A success replaces the held ad and a failure
 * clears it, so the slot reflects the outcome of the latest load.
 */
package app.ads.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd

/**
 * Keeps the loaded gate interstitial in GateInterstitialState.
 */
class InterstitialLoadCallback : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        GateInterstitialState.interstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Clearing on failure also drops any ad kept from an earlier load.
        GateInterstitialState.interstitialAd = null
    }
}
