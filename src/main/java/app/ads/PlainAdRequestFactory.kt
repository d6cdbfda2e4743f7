/*
 * Builds a default Yandex Mobile Ads request; AdManager.bannerAdRequest caches it lazily.
 */
package app.ads

import com.yandex.mobile.ads.common.AdRequest

object PlainAdRequestFactory : () -> AdRequest {
    override fun invoke(): AdRequest {
        return AdRequest.Builder().build()
    }
}
