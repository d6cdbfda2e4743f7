/*
 * Picks one of several no-argument actions by kind, each casting the target to the type that
 * action needs and returning the result as Any?.
 */
package app.lambdas.games

import androidx.navigation.fragment.findNavController
import com.smile.parkour.games.R
import com.smile.parkour.games.databinding.GameFragmentBinding
import com.smile.parkour.games.fragments.game.GameFragment
import com.smile.parkour.games.fragments.home.HomeFragment
import com.smile.parkour.games.fragments.userlikes.UserLikesFragment
import kotlin.jvm.internal.Lambda

class SwitchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        val target = this.target
        // A target that does not match its kind's type throws ClassCastException; kind 3, or any
        // kind not listed, returns the target unchanged.
        return when (this.kind) {
            // Inflates with no parent, so the binding root is not attached to any view.
            0 -> GameFragmentBinding.inflate((target as GameFragment).layoutInflater)
            1 -> {
                // Kinds 1 and 2 share this inner check, so kind 1 navigates to leaders from a
                // HomeFragment and kind 2 from a UserLikesFragment, each using its own fragment's
                // NavController.
                when (this.kind) {
                    1 -> (target as HomeFragment).findNavController().navigate(R.id.leaders)
                    else -> (target as UserLikesFragment).findNavController().navigate(R.id.leaders)
                }
                Unit
            }
            2 -> {
                when (this.kind) {
                    1 -> (target as HomeFragment).findNavController().navigate(R.id.leaders)
                    else -> (target as UserLikesFragment).findNavController().navigate(R.id.leaders)
                }
                Unit
            }
            // Kinds 4 and 5 share this inner check, so kind 4 treats the target as an array and
            // kind 5 as an Iterable, both yielding a fresh iterator.
            4 -> when (this.kind) {
                4 -> (target as Array<*>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            5 -> when (this.kind) {
                4 -> (target as Array<*>).iterator()
                else -> (target as Iterable<*>).iterator()
            }
            else -> target
        }
    }
}
