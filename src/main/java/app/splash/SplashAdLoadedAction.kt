/*
 * Sets AdManager.adShown when loaded is true. False changes nothing, and both cases return Unit.
 */
package app.splash

import app.ads.AdManager

/**
 * Marks the splash ad as taken once it has loaded, so the splash does not show another.
 */
object SplashAdLoadedAction : (Boolean) -> Any? {
    override fun invoke(loaded: Boolean): Any? {
        if (loaded) AdManager.adShown = true
        return Unit
    }
}
