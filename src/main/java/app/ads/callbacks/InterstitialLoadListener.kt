/*
 * AdMob load callback for the splash interstitial. It stores the ad together with its load time,
 * then reports the outcome.
 */
package app.ads.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import java.util.Date

/**
 * Keeps the loaded splash interstitial in SplashInterstitialState and tells listener whether it loaded.
 */
class InterstitialLoadListener(private val listener: (Boolean) -> Unit) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: InterstitialAd) {
        SplashInterstitialState.interstitialAd = ad
        // Stamped with the wall-clock time, in milliseconds, of this callback.
        SplashInterstitialState.loadTime = Date().time
        listener(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failure leaves any previously held ad and its loadTime unchanged.
        listener(false)
    }
}
