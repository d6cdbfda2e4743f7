/*
 * Runs a deferred action once the gate interstitial reports its result.
 */
package app.ads

import android.app.Activity

/**
 * Kind 0 gates an action on an interstitial result.
 */
class AdGateCallback(
    private val kind: Int,
    private val owner: Any?,
    private val extra: Any?
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            // Kinds other than 0 ignore the value; on false, extra goes to showInterstitial
            // wrapped in ActionLambda instead of running now.
            0 -> if (!(value as Boolean)) {
                AdManager.showInterstitial(owner as Activity, ActionLambda(extra as () -> Any?, 0))
            } else {
                (extra as () -> Any?)()
            }
        }
    }
}
