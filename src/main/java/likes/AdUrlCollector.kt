/*
 * Sets the fragment's traffic banner visibility from each collected value, then returns Unit.
 */
package likes

import android.view.View
import com.smile.parkour.games.fragments.userlikes.UserLikesFragment
import kotlin.coroutines.Continuation

/**
 * Collector of the ad URL: the traffic banner shows while a URL is set. Called with the value and
 * a continuation, which it does not use.
 */
class AdUrlCollector(
    @JvmField val fragment: UserLikesFragment,
    @Suppress("unused") completion: Continuation<*>?
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // If no banner is inflated yet, binding is null and nothing changes. GONE, unlike
        // INVISIBLE, also frees the banner's layout space.
        fragment.traffic.binding?.root?.visibility = if (p1 != null) View.VISIBLE else View.GONE
        return Unit
    }
}
