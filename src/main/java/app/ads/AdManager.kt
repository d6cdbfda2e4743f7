package app.ads

import android.app.Activity
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.ActivityCallbackWrapper
import app.ads.callbacks.BannerAdListener
import app.ads.callbacks.BannerLayoutListener
import app.ads.callbacks.GateInterstitialState
import app.ads.callbacks.InterstitialListener
import app.ads.callbacks.InterstitialLoadCallback
import app.ads.callbacks.InterstitialLoadListener
import app.ads.callbacks.SplashInterstitialState
import app.ads.callbacks.YandexInterstitialState
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.smile.parkour.games.general.MainActivity
import com.yandex.mobile.ads.common.AdRequestConfiguration
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader
import java.util.Date
import kotlin.jvm.internal.Ref

/**
 * Global ad state and entry points; adsBlocked stops every show path without calling its listener.
 */
object AdManager {

    /**
     * Created once on first use and shared by banner and interstitial loads.
     */
    @JvmField
    val adRequest = lazy(AdRequestFactory)

    val bannerAdRequest = lazy(PlainAdRequestFactory)
    var adsEnabled = true
    var preloadEnabled = false
    var interstitialShown = false
    var adsBlocked = false
    var delayActive = false

    /** Set once the splash has shown, or taken, its ad; each new splash view clears it. */
    var adShown = false

    /** True while a splash view is up. */
    var splashActive = false

    /**
     * Prepares the ad state for a new splash: its interstitial may be shown again.
     */
    fun setUp(activity: Activity) {
        interstitialShown = false
    }

    /**
     * Loads both interstitials ahead, for later calls of runWithAdDelay.
     */
    fun preload(activity: Activity) {
        loadInterstitial(activity)
        loadYandexInterstitial(activity)
    }

    /**
     * Loads the splash ad; listener is told whether it loaded.
     */
    fun load(activity: Activity, listener: (Boolean) -> Unit) {
        ensureInterstitialLoaded(activity, listener)
    }

    /**
     * Shows the splash ad once, with the interstitials as fallbacks; onFinished runs when it closes
     * or when none could be shown.
     */
    fun showAd(activity: Activity, onFinished: () -> Unit) {
        adShown = true
        SplashInterstitialState.show(activity, AdShowCallback(activity, { onFinished() }, 2))
    }

    /**
     * With no Yandex ad loaded, AdShowCallback kind 0 still reports true to the listener;
     * adsBlocked makes this a no-op.
     */
    fun showInterstitial(activity: Activity, listener: (Boolean) -> Any?) {
        val showCallback = AdShowCallback(activity, listener, 0)
        if (!adsBlocked) {
            val interstitialAd = YandexInterstitialState.interstitialAd
            if (interstitialAd != null) {
                interstitialAd.setAdEventListener(InterstitialListener(showCallback))
                YandexInterstitialState.interstitialAd?.show(activity)
            } else {
                showCallback(false)
            }
        }
    }

    @JvmStatic
    fun loadBanner(
        activity: FragmentActivity, bannerContainer: FrameLayout,
        listener: (Boolean) -> Any?
    ) {
        val request = adRequest.value
        val adRequestY = bannerAdRequest.value
        val layoutRef = Ref.BooleanRef()
        val adView = AdView(activity)
        // Banner width in dp
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // A container not yet laid out has width 0, so the screen width is used. Example: 1080 px
        // at density 2.75 gives 392 dp.
        val initialBannerWidth = (bannerContainer.width.takeIf { it != 0 } ?: displayMetrics.widthPixels) / displayMetrics.density
        val initialBannerWidthInt = initialBannerWidth.toInt()
        // Anchored adaptive banner size for the current orientation
        val resources = (activity.applicationContext ?: activity).resources
        val screenMetrics = resources?.displayMetrics
        val screenHeightDp = if (resources != null && screenMetrics != null && resources.configuration != null) {
            Math.round(screenMetrics.heightPixels / screenMetrics.density)
        } else {
            -1
        }
        // A height of -1 marks missing resources or metrics and selects the fallback size AdSize.BANNER.
        val adSize = if (screenHeightDp == -1) {
            AdSize.BANNER
        } else {
            // Capped at 15% of screen height and at 90 dp. Example: an 800 dp screen caps at
            // min(90, 120) = 90.
            val maxHeight = Math.min(90, Math.round(screenHeightDp * 0.15f))
            val bandHeight = when {
                // Width bands scale the 728x90, 468x60 and 320x50 shapes. Example: 392 dp gives
                // round(392 / 320 * 50) = 61.
                initialBannerWidthInt > 655 -> Math.round(initialBannerWidthInt / 728.0f * 90.0f)
                initialBannerWidthInt > 632 -> 81
                initialBannerWidthInt > 526 -> Math.round(initialBannerWidthInt / 468.0f * 60.0f)
                initialBannerWidthInt > 432 -> 68
                else -> Math.round(initialBannerWidthInt / 320.0f * 50.0f)
            }
            // The band height is clamped to the cap but never below 50. Example: 61 with cap 90
            // stays 61.
            AdSize(initialBannerWidthInt, Math.max(Math.min(bandHeight, maxHeight), 50))
        }
        adSize.anchoredAdaptive = true
        adView.setAdListener(BannerAdListener(adView, bannerContainer, activity, initialBannerWidthInt, adRequestY, listener))
        bannerContainer.addView(adView)
        // The request and size are handed to a global layout listener rather than loaded here.
        bannerContainer.viewTreeObserver.addOnGlobalLayoutListener(
            BannerLayoutListener(layoutRef, adView, adSize, request)
        )
    }

    fun loadInterstitial(context: Activity) {
        val request = adRequest.value
        // No load is started while an ad is already held in GateInterstitialState.
        if (GateInterstitialState.interstitialAd == null) {
            InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000001", request, InterstitialLoadCallback())
        }
    }

    fun loadYandexInterstitial(activity: Activity) {
        val listener = IgnoreResultCallback.OPTION_0
        // Only one load at a time, and none while an ad is already held.
        if (!YandexInterstitialState.isLoading && YandexInterstitialState.interstitialAd == null) {
            YandexInterstitialState.isLoading = true
            val loader = InterstitialAdLoader(activity)
            // The load listener sets listener on the loaded ad and clears isLoading once the load
            // ends.
            loader.setAdLoadListener(InterstitialListener(listener))
            YandexInterstitialState.adLoader = loader
            loader.loadAd(AdRequestConfiguration.Builder("R-M-0000000-0").build())
        }
    }

    fun ensureInterstitialLoaded(activity: Activity, listener: (Boolean) -> Unit) {
        val request = adRequest.value
        if (SplashInterstitialState.interstitialAd != null && Date().time - SplashInterstitialState.loadTime < 14400000L) {
            listener(true)
        } else {
            InterstitialAd.load(activity, "ca-app-pub-0000000000000000/0000000002", request, InterstitialLoadListener(listener))
        }
    }

    @JvmStatic
    fun runWithAdDelay(activity: FragmentActivity, action: () -> Any?) {
        // Calls are dropped until AdDelayAction kind 0 clears delayActive.
        if(delayActive) return
        delayActive = true
        // Only MainActivity supplies a holder; elsewhere it is null and nothing is shown or
        // hidden.
        val bannerView = (activity as? MainActivity)?.getAdDelayHolder()
        bannerView?.visibility = View.VISIBLE
        val callback = AdDelayAction(0, bannerView, action)

        // The interstitial is shown on every other call
        if(preloadEnabled) {
            val gate = AdGateCallback(0, activity, callback)
            if (!adsBlocked) {
                val interstitialAd = GateInterstitialState.interstitialAd
                if (interstitialAd != null) {
                    interstitialAd.setFullScreenContentCallback(ActivityCallbackWrapper(activity, gate, 0))
                    GateInterstitialState.interstitialAd!!.show(activity)
                } else {
                    // With no ad held, the gate takes the Yandex interstitial path.
                    gate(false)
                }
            } else {
                // Blocked ads show nothing, but the action still runs and clears delayActive.
                callback()
            }
        } else
            callback()

        preloadEnabled = !preloadEnabled
    }

}
