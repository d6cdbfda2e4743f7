package app.ads

/** Empty Unit handlers: `{ }` where only the callback signature is required. */
class FlagCallback(
    @Suppress("unused") private val kind: Int
) : (Boolean) -> Unit {
    /**
     * The result is ignored; kind is stored but never read.
     */
    override fun invoke(ok: Boolean) = Unit

    companion object {
        val OPTION_0 = FlagCallback(0)
        val OPTION_1 = FlagCallback(1)
        val OPTION_2 = FlagCallback(2)
        val OPTION_3 = FlagCallback(3)
    }
}
