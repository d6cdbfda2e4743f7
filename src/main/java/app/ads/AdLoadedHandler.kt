/*
 * Reacts to a splash ad load result. On true it marks the ad as taken through callback, then shows
 * the held splash interstitial unless one was already shown. The show outcome goes to the
 * next-state action held in host. False does nothing, and any kind other than 0 ignores every
 * value.
 */
package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.ads.callbacks.SplashInterstitialState
import app.splash.SplashAdLoadedAction
import app.splash.lambdas.SplashNextStateAction

/**
 * Kind 0 handles the splash ad-loaded flag.
 */
class AdLoadedHandler(
    private val callback: Any?,
    private val host: Any?,
    private val activity: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Splash form: callback is SplashAdLoadedAction, host is the next-state action, kind 0.
     */
    internal constructor(activity: FragmentActivity, action: SplashNextStateAction) : this(
        SplashAdLoadedAction, action, activity, 0
    )

    override fun invoke(value: Any?) {
        when (kind) {
            // value must be a non-null Boolean, or the cast throws.
            0 -> if (value as Boolean) {
                (callback as (Boolean) -> Any?)(true)
                val activity = activity as Activity
                val showListener = host as (Boolean) -> Any?
                if (!AdManager.interstitialShown) {
                    // interstitialShown limits this to one show; AdShowCallback kind 2 sets it on
                    // success or when falling back.
                    SplashInterstitialState.show(activity, AdShowCallback(activity, showListener, 2))
                }
            }
        }
    }
}
