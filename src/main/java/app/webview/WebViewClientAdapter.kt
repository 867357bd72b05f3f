/*
 * A WebViewClient whose two callbacks switch on kind, with the meaning of both targets depending
 * on it. For kind 0, pageFinishedTarget must be an ArticleViewBinding and urlLoadingTarget a
 * WebViewFragment; for any other kind they must be a Function0 and a Function1 from Uri to
 * Boolean. A mismatched target fails with a ClassCastException only when its callback first runs.
 */
package app.webview

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.flow3.MainNavigator
import app.linksource.DeeplinkSource
import app.runnables.CallbackRunnable
import app.state.ActionRunnable
import app.ui.webview.ArticleViewBinding
import app.util3.isDarkMode
import java.io.InputStream
import java.util.Locale
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import org.quasania.presentation.features.webview.WebViewFragment

/**
 * Kind 0 styles the FAQ page from assets and routes links as deep links;
 * any other kind delegates to the callbacks it was given.
 */
class WebViewClientAdapter(
    val kind: Int,
    val pageFinishedTarget: Any?,
    val urlLoadingTarget: Any?,
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        when (kind) {
            0 -> {
                val binding = pageFinishedTarget as ArticleViewBinding
                val webView = binding.webView
                try {
                    val filename = if (isDarkMode(webView.context)) {
                        "faq_dark.css"
                    } else {
                        "faq.css"
                    }
                    // The buffer is sized from available() and filled with a single read before
                    // the stream is closed.
                    val inputStream: InputStream = webView.context.assets.open(filename)
                    val length = inputStream.available()
                    val buffer = ByteArray(length)
                    inputStream.read(buffer)
                    inputStream.close()
                    // NO_WRAP keeps the Base64 text on one line, so it fits inside the
                    // single-quoted string that window.atob decodes in the page.
                    val cssContent = Base64.encodeToString(buffer, Base64.NO_WRAP)

                    val scriptFormat = "(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = window.atob('%s');" +
                            "parent.appendChild(style)" +
                            "})()"
                    // Locale.US keeps formatting independent of the device locale; the %s is
                    // replaced by the encoded stylesheet.
                    val css = String.format(
                        Locale.US,
                        scriptFormat,
                        cssContent
                    )
                    // A javascript: URL runs the script in the loaded page, so the style element
                    // is appended to that page's head.
                    webView.loadUrl("javascript:$css")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The script step has its own try, so a failed stylesheet read is only printed and
                // does not stop faq.js from being injected.
                try {
                    val inputStream = webView.context.assets.open("faq.js")
                    val length = inputStream.available()
                    val buffer = ByteArray(length)
                    inputStream.read(buffer)
                    inputStream.close()
                    val jsFile = Base64.encodeToString(buffer, Base64.NO_WRAP)
                    val scriptFormat = "(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var script = document.createElement('script');" +
                            "script.type = 'text/javascript';" +
                            "script.innerHTML = window.atob('%s');" +
                            "parent.appendChild(script)" +
                            "})()"
                    val js = String.format(Locale.US, scriptFormat, jsFile)
                    webView.loadUrl("javascript:$js")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                super.onPageFinished(view, url)
                // ActionRunnable receives the binding and runs on the main looper 400 ms after the
                // injections are queued.
                Handler(Looper.getMainLooper()).postDelayed(
                    ActionRunnable(22, binding),
                    400,
                )
            }
            else -> {
                super.onPageFinished(view, url)
                val handler = Handler(Looper.getMainLooper())
                @Suppress("UNCHECKED_CAST")
                val callback = pageFinishedTarget as Function0<Unit>
                // The caller's callback is also deferred by 400 ms on the main looper, after the
                // base class has handled the event.
                handler.postDelayed(CallbackRunnable(6, callback), 400)
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        when (kind) {
            0 -> {
                val fragment = urlLoadingTarget as WebViewFragment
                // A missing request or URL returns false, which leaves loading to the WebView
                // itself.
                val link = request?.url?.toString() ?: return false
                val uri = Uri.parse(link) ?: return false
                val deepLinkHandler = fragment.deepLinkHandler
                // The fragment's activity must implement MainNavigator, or this cast throws.
                val navigator = fragment.activity as MainNavigator
                val context = view?.context
                deepLinkHandler.handleDeepLink(uri, navigator, DeeplinkSource.OTHER, context)
                // Returning true stops the WebView from loading the link, so every link on this
                // page goes through the deep link handler.
                return true
            }
            else -> {
                // A null request still reaches the callback, as Uri.EMPTY, and the callback's
                // result decides whether loading is overridden.
                val url = request?.url ?: Uri.EMPTY
                @Suppress("UNCHECKED_CAST")
                val handler = urlLoadingTarget as Function1<Uri, Boolean>
                return handler.invoke(url)
            }
        }
    }
}
