/*
 * Process-wide mutable slots. InterstitialListener resets isLoading and interstitialAd whenever a
 * load ends.
 */
package app.ads.callbacks

import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader

/**
 * The Yandex interstitial: its loader, whether a load runs, and the ad once loaded.
 */
object YandexInterstitialState {
    var adLoader: InterstitialAdLoader? = null
    var isLoading = false
    var interstitialAd: InterstitialAd? = null
}
