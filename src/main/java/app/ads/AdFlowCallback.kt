/*
 * Turns an interstitial result into the next step: a failure moves down a chain of fallback ads,
 * and each call also starts reloads for later shows.
 */
package app.ads

import android.app.Activity
import app.ads.callbacks.ActivityCallbackWrapper
import app.ads.callbacks.GateInterstitialState

/**
 * Kind 0 falls back to the Yandex interstitial after a failure; other kinds first try GateInterstitialState.interstitialAd,
 * with kind 0 as its fallback.
 */
class AdFlowCallback(
    private val activity: Activity,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        when (kind) {
            0 -> {
                if (!ok) AdManager.showInterstitial(activity, IgnoreResultCallback.OPTION_1)
                // Runs whatever the result; loadInterstitial starts nothing while
                // GateInterstitialState already holds an ad.
                AdManager.loadInterstitial(activity)
            }
            else -> {
                if (!ok) {
                    val retry = AdFlowCallback(activity, 0)
                    // With adsBlocked set, a failure ends here and retry never runs.
                    if (!AdManager.adsBlocked) {
                        val interstitialAd = GateInterstitialState.interstitialAd
                        if (interstitialAd != null) {
                            interstitialAd.setFullScreenContentCallback(ActivityCallbackWrapper(activity, retry, 0))
                            GateInterstitialState.interstitialAd!!.show(activity)
                        } else {
                            retry(false)
                        }
                    }
                }
                // The splash ad reloads only if it is missing or more than 14400000 ms (four
                // hours) old; preloadEnabled=false makes the next runWithAdDelay skip its
                // interstitial.
                AdManager.ensureInterstitialLoaded(activity, IgnoreResultCallback.OPTION_2)
                AdManager.preloadEnabled = false
            }
        }
    }
}
