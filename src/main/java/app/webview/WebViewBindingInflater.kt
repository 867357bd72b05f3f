/*
 * Inflates the web view fragment layout and binds the back button, title and web view into an
 * ArticleViewBinding, adding the root to the parent only when asked. Views are looked up in that
 * order, and the first one missing ends the lookup with a NullPointerException naming its
 * resource.
 */
package app.webview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.common.ViewLookup
import app.ui.webview.ArticleViewBinding
import kotlin.jvm.functions.Function3
import org.quasania.android.R

internal object WebViewBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ArticleViewBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        createRoot: Boolean,
    ): ArticleViewBinding {
        // Inflating with attachToRoot false and adding the view by hand below lets createRoot
        // decide attachment; createRoot true with a null parent fails on the non-null assertion.
        val root = inflater.inflate(R.layout.fragment_webview, parent, false)
        if (createRoot) parent!!.addView(root)
        // Tracks the id of the first child view that could not be found
        var missingId = R.id.backButton
        val backButton: ImageView? = ViewLookup.findChildViewById(R.id.backButton, root)
        if (backButton != null) {
            missingId = R.id.title
            val title: TextView? = ViewLookup.findChildViewById(R.id.title, root)
            if (title != null) {
                missingId = R.id.webView
                val webView: WebView? = ViewLookup.findChildViewById(R.id.webView, root)
                if (webView != null) {
                    // The layout's root must be a CoordinatorLayout, otherwise this cast throws.
                    return ArticleViewBinding(
                        root as CoordinatorLayout,
                        backButton,
                        title,
                        webView,
                    )
                }
            }
        }
        // For example, when the back button exists but the title does not, missingId is R.id.title
        // and the message names that resource.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
}
