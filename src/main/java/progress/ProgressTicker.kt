/*
 * Emits progress values through onProgress with a delay between each, then always emits 100.
 */
package progress

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import splash.ProgressJob
import kotlin.coroutines.Continuation

/**
 * Counts progress from 0 to 100 in steps of 1, spread evenly over fillMillis, and reaches 100 by
 * totalMillis at the latest.
 */
class ProgressTicker(
    private val totalMillis: Long,
    private val fillMillis: Long,
    private val onProgress: ProgressJob,
    @Suppress("unused") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, fillMillis 3000 gives a step of 30 ms, and with totalMillis 1500 the loop
        // stops after emitting 49, since 1470 + 30 reaches 1500. A fillMillis under 100 gives a
        // step of 0.
        val step = fillMillis / 100
        var elapsed = 0L
        for (progress in 0 until 100) {
            onProgress(progress)
            if (elapsed + step >= totalMillis) break
            delay(step)
            elapsed += step
        }
        onProgress(100)
    }
}
