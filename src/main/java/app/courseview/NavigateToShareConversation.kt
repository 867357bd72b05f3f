/*
 * Side effect carrying the deep link used to share a conversation; equality and hash code use only
 * deepLink, and toString shows it.
 */
package app.courseview

class NavigateToShareConversation(
    val deepLink: String,
) : BaseSideEffect() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is NavigateToShareConversation) return false

        if (deepLink != other.deepLink) return false

        return true
    }

    override fun hashCode(): Int {
        return deepLink.hashCode()
    }

    override fun toString(): String {
        return "NavigateToShareConversation(deepLink=$deepLink)"
    }
}
