package app.splash.lambdas

internal object ConsumeBooleanLambda : (Boolean) -> Unit {
  /**
   * Ignores the boolean and does nothing, serving as a no-op callback.
   */
  override fun invoke(bool: Boolean) { /* consume */}
}
