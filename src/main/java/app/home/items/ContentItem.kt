package app.home.items

/**
 * A piece of content inside a feed item (a course, pack, playlist or link), keyed by [id].
 */
abstract class ContentItem(val id: String) {
    abstract val subtitle: String?
}
