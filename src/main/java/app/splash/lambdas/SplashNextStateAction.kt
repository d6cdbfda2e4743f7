package app.splash.lambdas

import com.smile.parkour.games.fragments.splash.SplashFragment

internal class SplashNextStateAction(val fragment: SplashFragment, val index: Int) : (Boolean) -> Unit {
  override fun invoke(bool: Boolean) {
    when(index) {
      0 -> { when(index) {
        // fragment.viewModel is read at each call rather than captured at construction, so it must
        // be available when the callback fires.
        0 -> fragment.viewModel.setState(SplashState.ToNext)
        else -> fragment.viewModel.setState(SplashState.ToNext)
      } }
      else -> { when(index) {
        0 -> fragment.viewModel.setState(SplashState.ToNext)
        else -> fragment.viewModel.setState(SplashState.ToNext)
      } }
    }
  }
}
