/*
 * AppDestination with a deep link and an optional title; both fields decide equality.
 */
package app.globalactions

class ShareContent(
    val deepLink: String,
    val title: String?,
) : AppDestination() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareContent) return false

        if (deepLink != other.deepLink) return false
        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deepLink.hashCode()
        // A null title contributes 0, so ShareContent(link, null) hashes to 31 times the deep
        // link's hash.
        result = 31 * result + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShareContent(deepLink=$deepLink, title=$title)"
    }
}
