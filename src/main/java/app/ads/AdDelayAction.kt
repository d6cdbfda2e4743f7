package app.ads

import r7.m
import t7.o0_2
import android.view.View
import android.widget.FrameLayout

/**
 * Kind 0 hides the delay holder, runs the action and releases the delayActive guard; other kinds
 * build a descriptor.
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
        // Object descriptor carrying the serializer's annotations
        else -> h3.e_2.k(target as String, m.d, arrayOf<r7.g_2>(), SerializerLambda(action as o0_2, 11))
    }
}
