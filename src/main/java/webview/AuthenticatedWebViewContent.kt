/*
 * Wraps a composable in a class that implements the raw Compose function type, so it can be passed
 * wherever a (Composer, Int) -> Unit is expected. Invoking it draws a full-size web view inside
 * the app theme. The view is built once, in the AndroidView factory, and loads the URL with a
 * bearer Authorization header. When styling is on, it appends a style element after each page
 * finishes loading, so the body takes the theme's colours.
 */
package webview

import android.app.Activity
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import app.theme.LocalAppColors

/**
 * The authenticated web page's content ([kind] 0, the only one): [url] loaded with the user's
 * [token] as its bearer authorization, in the app's theme. With [injectStyles] the loaded page takes
 * the theme's background and text colours. The web view belongs to [activity], its host.
 */
class AuthenticatedWebViewContent(
    val url: String,
    val token: String,
    val injectStyles: Boolean,
    val activity: Activity,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * The theme colours are read during composition but captured by the factory. A later change of
     * colours doesn't reach a web view that already exists.
     */
    private val content: @Composable () -> Unit = {
        AppTheme {
            val colors = LocalAppColors.current
            // For example, a white background with black text gives
            // body{background-color:#FFFFFF;color:#000000}.
            val style = "body{background-color:${colors.background.css()};color:${colors.textPrimary.css()}}"
            AndroidView(
                modifier = Modifier.fillMaxSize(),
                factory = {
                    WebView(activity).apply {
                        // Needed so the injected script can run, along with the page's own
                        // scripts.
                        settings.javaScriptEnabled = true
                        webViewClient = object : WebViewClient() {
                            // Runs for every page that finishes loading, so each later navigation
                            // gets its own style element.
                            override fun onPageFinished(view: WebView, url: String?) {
                                if (injectStyles) {
                                    // The script's result is ignored, because the callback is
                                    // null.
                                    view.evaluateJavascript(
                                        "(function(){var s=document.createElement('style');s.innerHTML='$style';document.head.appendChild(s);})()",
                                        null,
                                    )
                                }
                            }
                        }
                        // Qualified with the outer class because inside WebView.apply a bare url
                        // would be the WebView's own url property. The header goes with this load
                        // request.
                        loadUrl(this@AuthenticatedWebViewContent.url, mapOf("Authorization" to "Bearer $token"))
                    }
                },
            )
        }
    }

    /**
     * Depends on a parameterless composable lambda being callable with the composer and the
     * changed flags. The cast fails at runtime if that doesn't hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit)(composer, changed)

    /**
     * Masks off the alpha byte and prints the remaining RGB as six upper-case hex digits; for
     * example, 0x80102030 gives #102030.
     */
    private fun Color.css(): String = String.format("#%06X", toArgb() and 0xFFFFFF)
}
