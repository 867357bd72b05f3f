/*
 * Supplies a value for the fragment on demand, chosen by kind: 0 resolves a DeepLinkHandler from
 * the fragment's scope, and any other kind returns the fragment's arguments, failing with
 * IllegalStateException when they are null.
 */
package app.webview

import app.common.FragmentScopes
import app.deeplink.DeepLinkHandler
import kotlin.jvm.functions.Function0
import org.quasania.presentation.features.webview.WebViewFragment

internal class WebViewLazyProvider(
    val fragment: WebViewFragment,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> FragmentScopes.scopeOf(fragment).get(DeepLinkHandler::class, null, null)
            else -> {
                val args = fragment.arguments ?: throw IllegalStateException(
                    "Fragment ${fragment} has null arguments",
                )
                args
            }
        }
    }
}
