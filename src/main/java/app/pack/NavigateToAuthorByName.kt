package app.pack

/**
 * Event to navigate to an author info screen.
 *
 * @param authorName The name of the author.
 */
internal data class NavigateToAuthorByName(val authorName: String) : MenuEvent() {
    /**
     * The text reads NavigateToAuthorInfo rather than this class name, so logs show the two author
     * events alike.
     */
    override fun toString(): String = "NavigateToAuthorInfo(authorName=$authorName)"
}
