package app.bookmark2

/** A bookmark as the domain holds it: the bookmarked item's [id] and its [type]. */
data class BookmarkModel(val id: String, val type: BookmarkType)
