/*
 * Turns AdMob's full-screen events into one Boolean callback per show, so callers see a single
 * outcome. Kinds other than 0 never touch GateInterstitialState.
 */
package app.ads.callbacks

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Reports a full-screen ad's end to callback: true when it was closed, false when it failed to
 * show. Kind 0 follows the held gate interstitial, which is gone once shown.
 */
class ActivityCallbackWrapper(
    private val activity: Activity,
    private val callback: (Boolean) -> Unit,
    private val kind: Int
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        // Clearing the slot when the ad appears keeps an ad that is already on screen from being
        // offered again.
        if (kind == 0) GateInterstitialState.interstitialAd = null
    }

    override fun onAdDismissedFullScreenContent() {
        callback(true)
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        // A failed show also drops the gate ad, so the next attempt needs a fresh load.
        if (kind == 0) GateInterstitialState.interstitialAd = null
        callback(false)
    }
}
