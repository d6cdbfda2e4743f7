package app.ads.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e0.a_2

/**
 * Keeps the loaded gate interstitial in h3.e_2.a.
 */
class InterstitialLoadCallback : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: a_2) {
        h3.e_2.a = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        h3.e_2.a = null
    }
}
