/*
 * Lists the splash steps; their ordinals follow the order in which they are declared.
 */
package app.splash.lambdas

/**
 * Steps of the splash screen; Await holds while nothing is to be done.
 */
enum class SplashState {
    Loading, ToTraffic, ToAds, ToNext, Await
}
