package app.ads.callbacks

import android.view.ViewTreeObserver
import kotlin.jvm.internal.Ref
import v.h
import v.i_2
import v.k

/**
 * Loads the banner at its first layout, when the container's size is known; loaded marks that it
 * has been asked for.
 */
class BannerLayoutListener(
    private val loaded: Ref.BooleanRef,
    private val adView: k,
    private val adSize: i_2,
    private val request: h
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (!loaded.element) {
            loaded.element = true
            adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000")
            adView.setAdSize(adSize)
            adView.loadAd(request)
        }
    }
}
