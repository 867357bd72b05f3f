package app.content

/** An item a playlist session names: a course, or a clip of one, by the session's id. */
interface ContentItem {
    val id: String
}
