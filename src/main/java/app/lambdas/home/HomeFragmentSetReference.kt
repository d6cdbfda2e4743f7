/*
 * Bound, adapted reference that forwards a Boolean and a continuation to a HomeFragment visibility
 * helper, passing its ViewVisibilityProperty receiver as a KMutableProperty0<Boolean>.
 */
package app.lambdas.home

import com.smile.parkour.games.fragments.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.reflect.KMutableProperty0

/**
 * Arity 2 counts the value and the continuation; the receiver is the property the helpers write
 * to.
 */
class HomeFragmentSetReference(
    receiver: ViewVisibilityProperty,
    @JvmField val kind: Int
) : AdaptedFunctionReference(2, receiver, KMutableProperty0::class.java, "set", "set(Ljava/lang/Object;)V", 4),
    (Any?, Any?) -> Any? {

    /**
     * Returns whatever the chosen helper returns, unchanged.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (this.kind) {
            0 -> {
                // A null or non-Boolean value makes this cast throw before any helper runs.
                val booleanValue = p1 as Boolean
                // This cast is unchecked, so a wrong continuation type only fails later, inside
                // the helper.
                val continuation = p2 as Continuation<Unit>
                when (this.kind) {
                    // Kind 0 goes to setTrafficRootVisible and any other kind to setTrafficVisible.
                    // The outer branches are the same, so only this inner check matters.
                    0 -> HomeFragment.setTrafficRootVisible(this.receiver as KMutableProperty0<Boolean>, booleanValue, continuation)
                    else -> HomeFragment.setTrafficVisible(this.receiver as KMutableProperty0<Boolean>, booleanValue, continuation)
                }
            }
            else -> {
                // Same casts as the kind 0 branch.
                val booleanValue = p1 as Boolean
                val continuation = p2 as Continuation<Unit>
                when (this.kind) {
                    0 -> HomeFragment.setTrafficRootVisible(this.receiver as KMutableProperty0<Boolean>, booleanValue, continuation)
                    else -> HomeFragment.setTrafficVisible(this.receiver as KMutableProperty0<Boolean>, booleanValue, continuation)
                }
            }
        }
    }
}
