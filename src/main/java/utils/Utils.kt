/*
 * Two helpers for fragments: one starts a view intent and reports any failure as false, the other
 * ties a flow's collection to the fragment's current view.
 */
package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

object Utils {

    /**
     * Opens the link with ACTION_VIEW; false when it is null, unparsable, or nothing can open it.
     */
    @JvmStatic
    fun tryOpen(context: Context, url: String?): Boolean {
        return try {
            // Any exception thrown here, such as when no activity resolves the intent, ends in
            // false.
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Collects the flow while the fragment's current view lives. Each value is handled in a later
     * turn of the main thread, so a value set while the next page opens does not reach a view that
     * is going away.
     */
    @JvmStatic
    fun <T> collect(fragment: Fragment, flow: Flow<T>, action: suspend (T) -> Unit) {
        // viewLifecycleOwner may be read only while the fragment has a view, and its scope is
        // cancelled when that view is destroyed, which ends the collection.
        fragment.viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            flow.collect { action(it) }
        }
    }
}
