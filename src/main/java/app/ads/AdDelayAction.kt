package app.ads

import android.view.View
import android.widget.FrameLayout

/**
 * Kind 0 hides the delay holder, runs the action and releases the delayActive guard.
 */
class AdDelayAction(
    private val kind: Int,
    private val target: Any?,
    private val action: Any?
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            (target as FrameLayout?)?.visibility = View.GONE
            (action as () -> Any?)()
            // Reset only after the action, so runWithAdDelay stays blocked until it has run; if
            // the action throws, the flag stays set.
            AdManager.delayActive = false
            Unit
        }
        else -> Unit
    }
}
