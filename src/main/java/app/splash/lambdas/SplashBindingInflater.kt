package app.splash.lambdas

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smile.parkour.games.databinding.SplashFragmentBinding

internal class SplashBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> SplashFragmentBinding {
  /**
   * p2 is the optional parent and p3 whether to attach to it, passed straight through.
   */
  override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): SplashFragmentBinding =
    SplashFragmentBinding.inflate(p1, p2, p3)

  companion object {
    val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> SplashFragmentBinding = SplashBindingInflater()
  }
}
