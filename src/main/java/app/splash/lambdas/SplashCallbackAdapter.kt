package app.splash.lambdas

import com.smile.parkour.games.fragments.splash.SplashFragment

internal class SplashCallbackAdapter(private val fragment: Any?, val kind: Int) : suspend (Any?) -> Unit {
  override suspend operator fun invoke(value: Any?): Unit = when(kind) {
    // A wrong fragment or value type throws ClassCastException; a progress value of 42.9 truncates
    // to 42.
    0 -> SplashFragment.`onViewCreated$onProgress`(fragment as SplashFragment, (value as Number).toInt())
    else -> SplashFragment.`onViewCreated$onState`(fragment as SplashFragment, value as SplashState)
  }
}
