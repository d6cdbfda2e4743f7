/*
 * Computes the banner flag from two values. For example, false with a set URL gives true, while
 * true, or a null URL, gives false.
 */
package homeactions

import kotlin.coroutines.Continuation

/**
 * Whether the traffic banner shows: only when no banner ad opened and an ad URL is set. Called with
 * both values and a continuation, which it does not use.
 */
class TrafficOpenedLambda(
    @Suppress("unused") arity: Int,
    @Suppress("unused") completion: Continuation<*>?
) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The first argument must be a non-null Boolean, or this cast throws.
        val adsOpened = p1 as Boolean
        return !adsOpened && p2 != null
    }
}
