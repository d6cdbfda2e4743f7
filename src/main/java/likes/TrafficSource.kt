/*
 * Reads the traffic container from a UserLikesFragmentBinding; as a KProperty1, it can serve as
 * TrafficController's containerRef.
 */
package likes

import com.smile.parkour.games.databinding.UserLikesFragmentBinding
import kotlin.jvm.internal.PropertyReference1Impl

/**
 * Read-only property reference to UserLikesFragmentBinding.traffic.
 */
object TrafficSource : PropertyReference1Impl(
    UserLikesFragmentBinding::class.java,
    "traffic",
    "getTraffic()Landroid/widget/FrameLayout;",
    0
) {
    override fun get(receiver: Any?): Any? {
        // The receiver must be a UserLikesFragmentBinding, or the cast throws.
        return (receiver as UserLikesFragmentBinding).traffic
    }
}
