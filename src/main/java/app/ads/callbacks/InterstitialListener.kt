/*
 * One class fills both Yandex listener roles, and both share YandexInterstitialState. The
 * load-side instance installs a fresh event-side instance on the loaded ad. isLoading is cleared
 * whether a load succeeds or fails, so a later load can start.
 */
package app.ads.callbacks

import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener

/**
 * Yandex interstitial listener. As a load listener it keeps the loaded ad, gives it an event
 * listener with callback and ends the load; as an event listener it tells callback whether the
 * shown ad closed (true) or failed to show (false). The ad is used once.
 */
class InterstitialListener(private val callback: ((Boolean) -> Unit)? = null) :
    InterstitialAdLoadListener, InterstitialAdEventListener {

    override fun onAdLoaded(ad: InterstitialAd) {
        YandexInterstitialState.interstitialAd = ad
        // Show events go to a new instance, not this one; it carries the same callback.
        ad.setAdEventListener(InterstitialListener(callback))
        YandexInterstitialState.isLoading = false
    }

    override fun onAdFailedToLoad(error: AdRequestError) {
        YandexInterstitialState.interstitialAd = null
        YandexInterstitialState.isLoading = false
    }

    override fun onAdShown() {
        // Cleared as soon as the ad appears, so the same ad is not shown twice.
        YandexInterstitialState.interstitialAd = null
    }

    override fun onAdFailedToShow(error: AdError) {
        YandexInterstitialState.interstitialAd = null
        callback?.invoke(false)
    }

    /**
     * Dismissal reports true and leaves the state alone, since onAdShown has already cleared it.
     */
    override fun onAdDismissed() {
        callback?.invoke(true)
    }
}
