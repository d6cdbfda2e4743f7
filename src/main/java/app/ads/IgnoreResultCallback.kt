/*
 * Supplies shared Boolean callbacks that do nothing, for calls that require a listener but have no
 * use for the result.
 */
package app.ads

/** Empty Unit handlers: `{ }` where only the callback signature is required. */
class IgnoreResultCallback(
    @Suppress("unused") private val kind: Int
) : (Boolean) -> Unit {
    /**
     * The result is ignored; kind is stored but never read.
     */
    override fun invoke(ok: Boolean) = Unit

    /**
     * Four ready-made instances, so callers can reuse them instead of allocating. All four behave
     * the same.
     */
    companion object {
        val OPTION_0 = IgnoreResultCallback(0)
        val OPTION_1 = IgnoreResultCallback(1)
        val OPTION_2 = IgnoreResultCallback(2)
        val OPTION_3 = IgnoreResultCallback(3)
    }
}
