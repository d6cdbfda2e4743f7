/*
 * Read-only property reference that returns the traffic view of a HomeFragmentBinding.
 */
package app.lambdas.home

import com.smile.parkour.games.databinding.HomeFragmentBinding
import kotlin.jvm.internal.PropertyReference1Impl

class TrafficBindingProperty(owner: Class<out Any>, name: String, signature: String) :
    PropertyReference1Impl(owner, name, signature, 0) {

    override fun get(receiver: Any?): Any? {
        // The receiver must be a HomeFragmentBinding, or the cast throws.
        return (receiver as HomeFragmentBinding).traffic
    }

    companion object {
        /**
         * The signature records that the traffic getter returns a FrameLayout.
         */
        @JvmField
        val TRAFFIC_REF = TrafficBindingProperty(
            HomeFragmentBinding::class.java,
            "traffic",
            "getTraffic()Landroid/widget/FrameLayout;"
        )
    }
}
