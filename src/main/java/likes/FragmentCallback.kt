/*
 * Serves either as the game-tap callback or as the banner-inflated callback, chosen once by kind;
 * both paths return Unit.
 */
package likes

import app.remote.AdUrlConfig
import com.smile.parkour.games.databinding.BannerTrafficBinding
import com.smile.parkour.games.fragments.userlikes.UserLikesFragment
import com.smile.parkour.games.remote.model.GameData
import utils.Utils

/**
 * Kind 0 opens the tapped game; other kinds make the traffic banner open the ad URL.
 */
class FragmentCallback(
    @JvmField val fragment: UserLikesFragment,
    @JvmField val kind: Int
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> fragment.openGamePage(p1 as GameData)
            else -> (p1 as BannerTrafficBinding).root.setOnClickListener {
                Utils.tryOpen(fragment.requireActivity(), AdUrlConfig.adUrlFlow.value as String?)
            }
        }
        return Unit
    }
}
