package app.ads.callbacks

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import e0.a_2
import java.util.Date

/**
 * Keeps the loaded splash interstitial in i6.a_2.b and tells listener whether it loaded.
 */
class InterstitialLoadListener(private val listener: (Boolean) -> Unit) : InterstitialAdLoadCallback() {

    override fun onAdLoaded(ad: a_2) {
        i6.a_2.b = ad
        i6.a_2.loadTime = Date().time
        listener(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        listener(false)
    }
}
