/*
 * AppDestination describing a web page to open with a token and a flag for injecting styles; all
 * three fields take part in equals and hashCode.
 */
package app.globalactions

class OpenAuthenticatedWebView(
    val url: String,
    val token: String,
    val injectWebviewStyles: Boolean,
) : AppDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAuthenticatedWebView) return false

        // Two requests for the same url with different tokens compare unequal, because the token
        // is checked next.
        if (url != other.url) return false
        if (token != other.token) return false
        if (injectWebviewStyles != other.injectWebviewStyles) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + token.hashCode()
        result = 31 * result + injectWebviewStyles.hashCode()
        return result
    }

    override fun toString(): String {
        return "OpenAuthenticatedWebView(url=$url, token=$token, injectWebviewStyles=$injectWebviewStyles)"
    }
}
