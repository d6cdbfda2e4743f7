/*
 * Wraps HomeFragment.orFlags as a three-argument function value taking two Booleans and a
 * continuation, so callers can hold it where a suspending two-flag combiner is expected.
 */
package app.lambdas.home

import com.smile.parkour.games.fragments.home.HomeFragment
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.AdaptedFunctionReference

class BooleanOrReference(
    arity: Int,
    owner: Class<out Any>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Returns whatever orFlags returns, unchanged; either flag being null or non-Boolean makes
        // the casts throw.
        return HomeFragment.orFlags(p1 as Boolean, p2 as Boolean, p3 as Continuation<Boolean>)
    }

    companion object {
        /**
         * Arity 3 counts the continuation; owner, name and signature only describe the reference
         * and do not change the call made in invoke.
         */
        @JvmField
        val OR_REF = BooleanOrReference(
            3,
            java.lang.Boolean.TYPE,
            "or",
            "or(Z)Z",
            4
        )
    }
}
