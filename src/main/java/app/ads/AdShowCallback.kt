package app.ads

import android.app.Activity
import app.ads.callbacks.ActivityCallbackWrapper
import app.ads.callbacks.GateInterstitialState

/**
 * Result handler for an interstitial show. Kind 0 follows a Yandex show, kind 1 falls back to
 * Yandex, other kinds try GateInterstitialState.interstitialAd first.
 */
class AdShowCallback(
    private val activity: Activity,
    private val listener: (Boolean) -> Any?,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        when (kind) {
            // The listener gets true either way, so callers continue even when no ad was shown.
            0 -> if (ok) { AdManager.preloadEnabled = false; AdManager.loadYandexInterstitial(activity); listener(true) } else listener(true)
            // interstitialShown lets a failed show fall back only once.
            1 -> if (ok) { AdManager.interstitialShown = true; AdManager.preloadEnabled = false; AdManager.loadInterstitial(activity); listener(true) } else if (!AdManager.interstitialShown) { AdManager.interstitialShown = true; AdManager.showInterstitial(activity, listener) }
            else -> if (ok) {
                AdManager.interstitialShown = true
                AdManager.preloadEnabled = false
                AdManager.ensureInterstitialLoaded(activity, IgnoreResultCallback.OPTION_3)
                listener(true)
            } else if (!AdManager.interstitialShown) {
                // On failure, try GateInterstitialState.interstitialAd with kind 1, which can still fall back to the Yandex
                // ad.
                val next = AdShowCallback(activity, listener, 1)
                // When adsBlocked is set, nothing runs and the listener is not called.
                if (!AdManager.adsBlocked) {
                    val interstitialAd = GateInterstitialState.interstitialAd
                    if (interstitialAd != null) {
                        interstitialAd.setFullScreenContentCallback(ActivityCallbackWrapper(activity, next, 0))
                        GateInterstitialState.interstitialAd!!.show(activity)
                    } else {
                        next(false)
                    }
                }
            }
        }
    }
}
