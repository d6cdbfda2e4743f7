/*
 * Routes WebView callbacks by mraidMode. In mode 0, any request whose URL ends in mraid.js gets
 * the host's script, and other requests return null so the WebView loads them itself. In mode 1,
 * URL loading and page-finish go to a new UrlLoader built over the host, so mHost must be a
 * LoadController or the cast throws ClassCastException. Other modes defer to WebClientBase. Both
 * shouldInterceptRequest overloads are final, so subclasses cannot change that routing.
 */
package ads.bridge

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import java.io.ByteArrayInputStream

open class MraidWebViewClient(
    val mHost: AdWebView,
    val mraidMode: Int,
) : WebClientBase(mHost, 0) {

    final override fun shouldInterceptRequest(
        view: WebView?,
        url: String?,
    ): WebResourceResponse? {
        when (mraidMode) {
            // The URL-string overload never serves the script in mode 0; it only returns null.
            0 -> return null

            else -> return super.shouldInterceptRequest(view, url)
        }
    }

    final override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        when (mraidMode) {
            0 -> {
                // Any request for mraid.js is answered with the host's own script.
                val url = request?.url?.toString()
                // This is a suffix match, so a URL such as mraid.js?v=1 does not match and loads
                // normally.
                if (url != null && url.endsWith("mraid.js")) {
                    return WebResourceResponse(
                        "text/javascript",
                        Constants.CHAR_SET.name(),
                        ByteArrayInputStream(mHost.script.toByteArray(Constants.CHAR_SET))
                    )
                }
                return null
            }

            else -> return super.shouldInterceptRequest(view, request)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        when (mraidMode) {
            1 -> return UrlLoader(
                mHost as LoadController
            ).handleUrl(url)
            else -> return super.shouldOverrideUrlLoading(view, url)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        when (mraidMode) {
            1 -> {
                super.onPageFinished(view, url)

                // Each callback builds its own UrlLoader, so any state between calls lives on the
                // host.
                UrlLoader(
                    mHost as LoadController
                ).finishLoad()
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(
        view: WebView?,
        url: String?,
        favicon: Bitmap?,
    ) {
        when (mraidMode) {
            // Mode 1 clears the host's loaded flag instead of calling the base onPageStarted.
            1 -> (mHost as LoadController).loaded = false
            else -> super.onPageStarted(view, url, favicon)
        }
    }
}
