/*
 * Supplies the traffic banner's view binding through a plain function value, so code that takes an
 * inflater function can default to this object.
 */
package traffic

import android.view.LayoutInflater
import android.view.ViewGroup
import com.smile.parkour.games.databinding.BannerTrafficBinding

/**
 * The default inflater of the traffic banner.
 */
object TrafficDefaults : (LayoutInflater, ViewGroup?, Boolean) -> BannerTrafficBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BannerTrafficBinding =
        BannerTrafficBinding.inflate(inflater, parent, attachToParent)
}
