/*
 * Runs one of two GameFragment actions on a fixed GameData when invoked with no arguments, and
 * always returns Unit.
 */
package app.lambdas.games

import com.smile.parkour.games.fragments.game.GameFragment
import com.smile.parkour.games.remote.model.GameData
import kotlin.jvm.internal.Lambda

class GameFragmentActionLambda(
    @JvmField val fragment: GameFragment,
    @JvmField val data: GameData,
    @JvmField val kind: Int
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        // The outer branches are the same, so only the inner check matters: kind 0 calls openGame
        // and any other kind calls changeLike.
        return when (this.kind) {
            0 -> {
                when (this.kind) {
                    0 -> this.fragment.openGame(this.data)
                    else -> this.fragment.changeLike(this.data)
                }
                Unit
            }
            else -> {
                when (this.kind) {
                    0 -> this.fragment.openGame(this.data)
                    else -> this.fragment.changeLike(this.data)
                }
                Unit
            }
        }
    }
}
