/*
 * Starts the AdMob banner load on the first layout pass, when the size is known. Later passes find
 * loaded set and return at once. loaded is a shared Ref, so whoever created it can read the same
 * flag.
 */
package app.ads.callbacks

import android.view.ViewTreeObserver
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import kotlin.jvm.internal.Ref

/**
 * Loads the banner at its first layout, when the container's size is known; loaded marks that it
 * has been asked for.
 */
class BannerLayoutListener(
    private val loaded: Ref.BooleanRef,
    private val adView: AdView,
    private val adSize: AdSize,
    private val request: AdRequest
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!loaded.element) {
            // The flag is set before loading, so a layout pass caused by the load itself cannot
            // start a second request.
            loaded.element = true
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            adView.setAdSize(adSize)
            adView.loadAd(request)
        }
    }
}
