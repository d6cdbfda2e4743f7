package app.ads

import android.app.Activity
import app.ads.callbacks.ActivityCallbackWrapper

/**
 * Kind 0 falls back to the Yandex interstitial after a failure; other kinds first try h3.e_2.a,
 * with kind 0 as its fallback.
 */
class AdFlowCallback(
    private val activity: Activity,
    private val kind: Int
) : (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        when (kind) {
            0 -> {
                if (!ok) AdManager.showInterstitial(activity, FlagCallback.OPTION_1)
                AdManager.loadInterstitial(activity)
            }
            else -> {
                if (!ok) {
                    val retry = AdFlowCallback(activity, 0)
                    if (!AdManager.adsBlocked) {
                        val interstitialAd = h3.e_2.a
                        if (interstitialAd != null) {
                            interstitialAd.b(ActivityCallbackWrapper(activity, retry, 0))
                            h3.e_2.a!!.c(activity)
                        } else {
                            // With no ad held, the fallback runs at once as a failure.
                            retry(false)
                        }
                    }
                }
                AdManager.ensureInterstitialLoaded(activity, FlagCallback.OPTION_2)
                // Cleared so the next runWithAdDelay call skips the interstitial gate.
                AdManager.preloadEnabled = false
            }
        }
    }
}
