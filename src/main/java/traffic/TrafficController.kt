/*
 * Each new fragment view gets a freshly inflated banner, and binding always refers to the current
 * view's banner or is null between views. containerRef must read a ViewGroup from the fragment's
 * binding, and inflate defaults to TrafficDefaults.
 */
package traffic

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.smile.parkour.games.BindingFragment
import kotlin.reflect.KProperty1

/**
 * Inflates the traffic banner into the container that containerRef reads from the fragment's
 * binding, each time the fragment gets a view and before its onViewCreated runs, then hands the
 * banner binding to onInflated.
 */
class TrafficController @JvmOverloads constructor(
    private val fragment: BindingFragment<*>,
    private val containerRef: KProperty1<*, *>,
    private val onInflated: (Any?) -> Any?,
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = TrafficDefaults
) {
    /**
     * Null before the first view and after each view is destroyed.
     */
    @JvmField
    var binding: ViewBinding? = null

    init {
        // Observed for the fragment's whole life: the view owner is set right after onCreateView,
        // and set to null when the view is destroyed.
        fragment.viewLifecycleOwnerLiveData.observeForever { owner ->
            binding = null
            if (owner != null) {
                @Suppress("UNCHECKED_CAST")
                val container = (containerRef as KProperty1<Any?, Any?>).get(fragment.binding) as ViewGroup
                // Inflated with attachToParent true, so the banner is added to the container
                // itself.
                val banner = inflate(fragment.layoutInflater, container, true)
                binding = banner
                // Called after binding is set, so onInflated may already read binding.
                onInflated(banner)
            }
        }
    }
}
