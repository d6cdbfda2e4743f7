package common

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Process-wide app state shared between screens, and a coroutine launch for Java callers.
 */
object AdColonySingleton {

    /** True while the rate-us dialog is still to be shown in this run. */
    @JvmField
    var rateUsPending = false

    /**
     * Launches block in scope; a null context means the scope's own.
     */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, @Suppress("UNUSED_PARAMETER") mask: Int): Job {
        return scope.launch(context ?: EmptyCoroutineContext, block = block)
    }
}
