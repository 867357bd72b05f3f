/*
 * AppDestination wrapping one Android Uri; equals, hashCode and toString all defer to it, so
 * instances are equal when their Uris are.
 */
package app.globalactions

import android.net.Uri

class OpenWebBrowser(val uri: Uri) : AppDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenWebBrowser) return false

        if (uri != other.uri) return false

        return true
    }

    override fun hashCode(): Int {
        return uri.hashCode()
    }

    override fun toString(): String {
        return "OpenWebBrowser(uri=$uri)"
    }
}
