/*
 * Builds an explicit intent for AuthenticatedWebViewActivity that carries the url, token and style
 * flag as extras.
 */
package app.util7

import android.content.Context
import android.content.Intent
import org.quasania.android.activity.AuthenticatedWebViewActivity

fun createWebViewIntent(context: Context, url: String, token: String, injectStyles: Boolean): Intent {
    return Intent(context, AuthenticatedWebViewActivity::class.java).apply {
        putExtra("url", url)
        putExtra("token", token)
        putExtra("inject_webview_styles", injectStyles)
    }
}
