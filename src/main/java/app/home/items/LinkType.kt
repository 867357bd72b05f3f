package app.home.items

/**
 * The ids a feed entry carries when it is a link out of the app or to a screen in it.
 */
enum class LinkType(val value: String) {
    External("link_external"),
    Internal("link_internal"),
}
