/*
 * Builds a WebView that carries a session cookie and shows it in Compose behind a loading spinner.
 * WebViewScreen keeps an isLoading state and hides WebViewPanel until PageLoadClient reports the
 * first finished page. WebViewPanel keys its AndroidView on url and token, so a change to either
 * builds a fresh WebView through createWebView, which picks the cookie from cookieDomains by host.
 */
package app.compose3

import android.content.Context
import android.net.Uri
import android.os.Build
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.viewinterop.AndroidView
import f2.u_2
import g0.c_2
import g0.f2_2
import kotlin.jvm.internal.Ref
import app.ui.typography.ShapeDefaults
import app.ui.helpers.UiUtils

object WebViewHelper {
    // Host -> (cookie name, cookie domain)
    val cookieDomains = mapOf(
        "app.dev.sample.example" to ("STYXKEY-token-dev" to ".dev.sample.example"),
        "app.test.sample.example" to ("STYXKEY-token-test" to ".test.sample.example"),
        "app.staging.sample.example" to ("STYXKEY-token-staging" to ".staging.sample.example"),
        "app.sample.example" to ("STYXKEY-token" to ".sample.example")
    )

    fun createWebView(
        url: String,
        token: String,
        injectStyles: Boolean,
        onPageLoaded: () -> Unit,
        urlInterceptor: (Uri) -> Boolean,
        context: Context
    ): WebView {
        val webView = WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadsImagesAutomatically = true

            // The algorithmic darkening setter exists only from API 33, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 33) {
                settings.isAlgorithmicDarkeningAllowed = true
            }
        }

        val cookieManager = CookieManager.getInstance()
        val uri = Uri.parse(url)
        val host = uri.host
        val config = cookieDomains[host]

        if (config != null) {
            val (cookieName, domain) = config
            // Max-Age=0 expires any earlier cookie of that name, so the value written below
            // replaces it.
            cookieManager.setCookie(url, "$cookieName=; path=/; domain=$domain; Max-Age=0; Secure")
            cookieManager.flush()
        }

        if (config != null) {
            val (cookieName, domain) = config
            // Percent-encoding stops characters such as ';' or '=' in the token from splitting the
            // cookie string; a space becomes %20.
            val encodedToken = Uri.encode(token)
            cookieManager.setCookie(
                url, "$cookieName=$encodedToken; path=/; domain=$domain; Secure; SameSite=Lax"
            )
            cookieManager.flush()
        }

        // Each WebView gets its own new flag, so each recreated WebView reports its first page
        // load once.
        webView.webViewClient = PageLoadClient(injectStyles, Ref.BooleanRef(), onPageLoaded, urlInterceptor)

        webView.loadUrl(url)
        return webView
    }

    @Composable
    fun WebViewScreen(
        modifier: Modifier = Modifier,
        url: String,
        token: String,
        injectStyles: Boolean,
        onClose: () -> Unit,
        urlInterceptor: (Uri) -> Boolean = { false }
    ) {
        // Keyed on url and token, so a new page starts hidden again while WebViewPanel rebuilds
        // its WebView.
        val isLoading = remember(url, token) { mutableStateOf(true) }

        // Use a Box to stack the loading indicator over the WebView
        Box(
            modifier = c_2.H(modifier.fillMaxSize()),
            contentAlignment = Alignment.TopStart
        ) {
            // Back closes the screen through onClose instead of going back in the WebView's
            // history.
            BackHandler(onBack = { onClose() })
            // Main Content (WebView)
            WebViewPanel(
                modifier = Modifier.fillMaxSize().alpha(if (isLoading.value) 0f else 1f),
                url = url,
                token = token,
                injectStyles = injectStyles,
                onPageLoaded = { isLoading.value = false },
                urlInterceptor = urlInterceptor
            )

            if (isLoading.value) {
                UiUtils.LoadingIndicator(
                    width = ShapeDefaults.defaultShapes.current.xsSize,
                    color = u_2.d,
                    modifier = f2_2.l(Modifier, ShapeDefaults.defaultShapes.current.spinnerSize)
                        .align(Alignment.Center)
                )
            }
        }
    }

    @Composable
    fun WebViewPanel(
        modifier: Modifier,
        url: String,
        token: String,
        injectStyles: Boolean,
        onPageLoaded: () -> Unit,
        urlInterceptor: (Uri) -> Boolean
    ) {
        // A new url or token recreates the WebView
        key(url, token) {
            // The factory runs once per key, so later changes to injectStyles, onPageLoaded or
            // urlInterceptor do not reach an existing WebView.
            AndroidView(
                factory = { context ->
                    createWebView(url, token, injectStyles, onPageLoaded, urlInterceptor, context)
                },
                modifier = modifier
            )
        }
    }
}
