/*
 * Stores each progress value in viewModel.mProgress, so it holds the latest step that
 * ProgressTicker emitted.
 */
package splash

import com.smile.parkour.games.fragments.splash.SplashViewModel
import kotlin.coroutines.Continuation

/**
 * Writes each progress step into the view model's mProgress.
 */
class ProgressJob(
    private val viewModel: SplashViewModel,
    @Suppress("unused") completion: Continuation<*>?
) : suspend (Int) -> Unit {
    override suspend fun invoke(progress: Int) {
        viewModel.mProgress.value = progress
    }
}
