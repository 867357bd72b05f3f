/*
 * Event carrying a URL; equality and hash code depend only on url, and toString labels it
 * DeepLink.
 */
package app.courseview

class DeepLink2(val url: String) : BaseEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is DeepLink2) return false

        if (url != other.url) return false

        return true
    }

    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun toString(): String {
        return "DeepLink(url=$url)"
    }
}
