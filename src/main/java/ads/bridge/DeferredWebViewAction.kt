/*
 * Wraps one WebView operation as a callable to run later; kind selects the operation.
 */
package ads.bridge

class DeferredWebViewAction(
    val view: AdWebView,
    val data: PageResources,
    val kind: Int,
) : () -> Unit {

    override fun invoke() = perform()

    fun perform() {
        // Any kind other than 0, 1 or 2 applies the transparent flag.
        when (kind) {
            2 -> view.setBounds(data)
            1 -> view.setVisible(data)
            0 -> view.runCustomJs(data.params.getString("custom_js"))
            else -> AdWebView.setTransparent(
                view,
                data.params.getBoolean("transparent")
            )
        }
    }
}
