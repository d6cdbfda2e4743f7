/*
 * Runs a two-step banner chain inside bannerContainer. The AdMob view stays if it loads. If it
 * fails, it is swapped for a Yandex view sized from widthDp and loaded with yandexRequest.
 * listener hears the result of whichever network ends the chain.
 */
package app.ads.callbacks

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequest
import com.yandex.mobile.ads.common.AdRequestError

/**
 * AdMob banner listener: a loaded banner reports true; a failed one gives way to a Yandex banner
 * of the same width, which reports true when it loads and false when it fails too.
 */
class BannerAdListener(
    private val adView: AdView,
    private val bannerContainer: FrameLayout,
    private val activity: FragmentActivity,
    private val widthDp: Int,
    private val yandexRequest: AdRequest,
    private val listener: (Boolean) -> Any?
) : AdListener() {

    override fun onAdLoaded() {
        listener(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // The failed AdMob view is removed first, so the Yandex view takes its place instead of
        // sitting beside it.
        bannerContainer.removeView(adView)
        val yandexView = BannerAdView(activity)
        yandexView.setAdUnitId("R-M-0000000-1")
        // The sticky size is worked out from the activity and the width passed in as widthDp.
        yandexView.setAdSize(BannerAdSize.stickySize(activity, widthDp))
        yandexView.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
                listener(true)
            }

            // A second failure ends the chain; no further network is tried.
            override fun onAdFailedToLoad(error: AdRequestError) {
                listener(false)
            }
        })
        // The view is added to the container before its load starts.
        bannerContainer.addView(yandexView)
        yandexView.loadAd(yandexRequest)
    }
}
