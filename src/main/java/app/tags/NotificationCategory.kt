package app.tags

/**
 * The category of a tag, matched by [id] ignoring case; a tag of an unknown type reads as
 * [Standard].
 */
enum class NotificationCategory(val id: String) {
    Standard("standard"),
}
