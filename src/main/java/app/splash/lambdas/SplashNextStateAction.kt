package app.splash.lambdas

import com.smile.parkour.games.fragments.splash.SplashFragment

internal class SplashNextStateAction(val fragment: SplashFragment, val index: Int) : (Boolean) -> Unit {
  /**
   * Every branch sets SplashState.ToNext, so neither index nor the Boolean changes what happens.
   */
  override fun invoke(bool: Boolean) {
    val self = fragment
    when(index) {
      0 -> { when(index) {
        0 -> self.viewModel.setState(SplashState.ToNext)
        else -> self.viewModel.setState(SplashState.ToNext)
      } }
      else -> { when(index) {
        0 -> self.viewModel.setState(SplashState.ToNext)
        else -> self.viewModel.setState(SplashState.ToNext)
      } }
    }
  }
}
