/*
 * Adapts a one-argument Kotlin function to a lifecycle Observer, and exposes it through
 * FunctionAdapter so that equals and hashCode follow the wrapped function.
 */
package app.lambdas.home

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverFunctionAdapter(
    @JvmField val function: (Any?) -> Any?,
    @JvmField val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        return when (this.kind) {
            // Equality ignores kind: any Observer that is also a FunctionAdapter wrapping an equal
            // function counts as equal.
            0 -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && this.function == other.getFunctionDelegate()
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    /**
     * Hashes only the function, so it agrees with equals.
     */
    override fun hashCode(): Int {
        return when (this.kind) {
            0 -> this.function.hashCode()
            else -> this.function.hashCode()
        }
    }

    override fun onChanged(p0: Any?) {
        when (this.kind) {
            // Each new value goes straight to the function; its result is discarded.
            0 -> this.function.invoke(p0)
            else -> this.function.invoke(p0)
        }
    }
}
