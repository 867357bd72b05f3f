/*
 * Shows a custom view requested by a WebView inside the given container and removes it when the
 * WebView asks to hide it, with at most one such view at a time.
 */
package app.ui.lambdas

import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient

class FullscreenChromeClient(
    val container: ViewGroup,
) : WebChromeClient() {
    /**
     * Non-null exactly while a custom view is attached to container.
     */
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onHideCustomView() {
        if (customView == null) {
            return
        }
        customView?.visibility = View.GONE
        container.removeView(customView)
        // The callback is told only after the view is removed; clearing both fields lets the next
        // show request through.
        customViewCallback?.onCustomViewHidden()
        customView = null
        customViewCallback = null
    }

    override fun onShowCustomView(view: View?, callback: WebChromeClient.CustomViewCallback?) {
        if (customView != null) {
            // A second request is refused by telling its callback at once that the view is hidden.
            callback?.onCustomViewHidden()
            return
        }

        customView = view
        customViewCallback = callback
        container.addView(view)
    }
}
