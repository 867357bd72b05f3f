package app.snackbar

import app.carousel.visibility.VisibilityKey

/**
 * A snack bar to show: its message (a string resource, or [messageText] when given), an optional
 * icon and action label, and how long it stays ([customDurationMillis], null for the default).
 * [identifier] names the view the message is about.
 */
abstract class PlaylistEvent(
    open val messageIcon: Int?,
    open val messageIconColor: MessageColor,
) {
    abstract val messageRes: Int
    abstract val messageText: String?
    abstract val actionLabel: Int?
    abstract val identifier: VisibilityKey?
    abstract val customDurationMillis: Long?
}
