package common

/**
 * Process-wide app state shared between screens.
 */
object AppSession {

    /** True while the rate-us dialog is still to be shown in this run. */
    @JvmField
    var rateUsPending = false
}
