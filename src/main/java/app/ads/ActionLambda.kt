/*
 * A function object whose kind picks one of two actions. Kind 0 runs the captured no-argument
 * function and ignores the call's argument. Any other kind hands a non-empty game list to the
 * captured adapter. Both paths return Unit.
 */
package app.ads

import com.smile.parkour.games.fragments.home.AddonsAdapter
import com.smile.parkour.games.remote.model.GameDataList

/**
 * Behaviour is chosen by kind: payload is the captured value, value is the call argument.
 */
class ActionLambda(
    private val payload: Any?,
    private val kind: Int
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                (payload as () -> Any?)()
                return Unit
            }
            else -> {
                // A null or empty list leaves the adapter untouched. An argument that is not a
                // GameDataList fails this cast.
                val list = value as GameDataList?
                if (list != null && !list.isEmpty()) (payload as AddonsAdapter).updateItemList(list)
                return Unit
            }
        }
    }

}
