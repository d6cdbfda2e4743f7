/*
 * Mutable property bound to one view that mirrors the isVisible extension, mapping true to VISIBLE
 * and false to GONE; kind does not change behaviour.
 */
package app.lambdas.home

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ViewVisibilityProperty(
    receiver: ViewGroup,
    @JvmField val kind: Int
) : MutablePropertyReference0Impl(
    receiver,
    // File facade class that declares the isVisible extension property
    Class.forName("androidx.core.view.ViewKt"),
    "isVisible",
    "isVisible(Landroid/view/View;)Z",
    1
) {

    override fun set(value: Any?) {
        when (this.kind) {
            // False uses GONE rather than INVISIBLE, so the view gives up its layout space.
            0 -> (this.receiver as View).visibility = if (value as Boolean) View.VISIBLE else View.GONE
            else -> (this.receiver as View).visibility = if (value as Boolean) View.VISIBLE else View.GONE
        }
    }

    override fun get(): Any? {
        return when (this.kind) {
            // Only VISIBLE reads as true; INVISIBLE and GONE both read false, so after set(false)
            // get returns false.
            0 -> (this.receiver as View).visibility == View.VISIBLE
            else -> (this.receiver as View).visibility == View.VISIBLE
        }
    }
}
