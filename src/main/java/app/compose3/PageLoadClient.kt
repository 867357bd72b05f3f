/*
 * Bridges WebView events to callbacks: finished pages may trigger page-side style injection, the
 * first finish fires onPageLoaded once through a shared flag, and navigations go to
 * urlInterceptor.
 */
package app.compose3

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import kotlin.jvm.internal.Ref

class PageLoadClient(
    val injectStyles: Boolean,
    val loadedFlag: Ref.BooleanRef,
    val onPageLoaded: () -> Unit,
    val urlInterceptor: (Uri) -> Boolean
) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (injectStyles && view != null) {
            // The script checks that the function exists first, so pages without it run nothing.
            view.evaluateJavascript(
                "if(window.injectWakingUpWebviewStyles) window.injectWakingUpWebviewStyles();",
                null
            )
        }
        // Only the first finished page counts as loaded
        if (!loadedFlag.element) {
            loadedFlag.element = true
            onPageLoaded()
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request becomes an empty Uri; returning true stops the WebView from loading it.
        val u = request?.url ?: Uri.EMPTY
        return urlInterceptor.invoke(u)
    }
}
