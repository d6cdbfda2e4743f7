package app.ads

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.splash.SplashAdLoadedAction
import app.splash.lambdas.SplashNextStateAction

/**
 * Kind 0 handles the splash ad-loaded flag; other kinds expect a Throwable and route it to
 * invoke(Throwable).
 */
class AdErrorHandler(
    private val callback: Any?,
    private val host: Any?,
    private val activity: Any?,
    private val kind: Int
) : (Any?) -> Unit {

    /**
     * Splash form: callback is SplashAdLoadedAction, host is the next-state action, kind 0.
     */
    constructor(activity: FragmentActivity, action: SplashNextStateAction) : this(
        SplashAdLoadedAction, action, activity, 0
    )

    fun invoke(e: Throwable) {
        when (kind) {
            1 -> if (activity !== j7.f_2.l) {
                val onUndeliveredElement = (host as j7.d).c
                android.support.v4.media.e_2.A(activity)
                throw NullPointerException()
            }
            else -> {
                val onUndeliveredElement = callback as (Any?) -> Unit
                val context = activity as r6.j
                // A non-null result is passed with the context to h3.e_2.M; null means there is
                // nothing to report.
                val exception = k4.c_2.s(onUndeliveredElement, host, null)
                if (exception != null) {
                    h3.e_2.M(context, exception)
                }
            }
        }
    }

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> if (value as Boolean) {
                (callback as (Boolean) -> Any?)(true)
                val activity = activity as Activity
                val showListener = host as (Boolean) -> Any?
                if (!AdManager.interstitialShown) {
                    // interstitialShown limits this to one show; AdShowCallback kind 2 sets it on
                    // success or when falling back.
                    i6.a_2.m(activity, AdShowCallback(activity, showListener, 2))
                }
            }
            else -> invoke(value as Throwable)
        }
    }
}
