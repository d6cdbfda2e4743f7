/*
 * Builds a default Google Mobile Ads request; AdManager.adRequest caches it lazily.
 */
package app.ads

import com.google.android.gms.ads.AdRequest

object AdRequestFactory : () -> AdRequest {
    override fun invoke(): AdRequest {
        return AdRequest(AdRequest.Builder())
    }
}
