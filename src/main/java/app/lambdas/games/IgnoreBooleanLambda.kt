/*
 * Shared one-argument callback that discards a Boolean argument and returns Unit.
 */
package app.lambdas.games

import kotlin.jvm.internal.Lambda

class IgnoreBooleanLambda(arity: Int) : Lambda<Any>(arity), (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        // A null or non-Boolean argument makes this cast throw.
        p1 as Boolean
        return Unit
    }

    companion object {
        @JvmField
        val NO_OP = IgnoreBooleanLambda(1)
    }
}
