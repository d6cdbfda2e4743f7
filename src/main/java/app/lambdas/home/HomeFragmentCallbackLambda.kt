/*
 * Routes one argument to a HomeFragment action chosen by kind and always returns Unit.
 */
package app.lambdas.home

import com.smile.parkour.games.databinding.BannerTrafficBinding
import com.smile.parkour.games.fragments.home.HomeFragment
import com.smile.parkour.games.remote.model.GameData
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.MutableStateFlow
import listeners.NavigationClickListener

class HomeFragmentCallbackLambda(
    @JvmField val fragment: HomeFragment,
    @JvmField val kind: Int
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (this.kind) {
            // False leaves adsOpened as it was, so this branch can only move it to true.
            0 -> if (p1 as Boolean) {
                (fragment.adsOpened as MutableStateFlow<Any?>).value = true
            }
            // Any other kind treats the argument as the traffic banner binding and makes its root
            // clickable with a NavigationClickListener for this fragment.
            1 -> fragment.openGamePage(p1 as GameData)
            else -> (p1 as BannerTrafficBinding).root.setOnClickListener(NavigationClickListener(fragment, 15))
        }
        return Unit
    }
}
