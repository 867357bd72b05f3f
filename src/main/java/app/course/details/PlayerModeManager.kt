package app.course.details

import io.reactivex.rxjava3.core.Completable

/**
 * The player's mode (hidden, minimized, maximized, interrupted) and its controls, as the app's
 * screens and its first activity use it; [PlayerModeManager2] implements it.
 */
interface PlayerModeManager {
    /** Records that the player was opened from its notification. */
    fun trackNotificationOpened()

    /** Stops the player for an interruption, keeping the last track so it can be shown again. */
    fun interrupt()

    /** Completes once the player is ready to start. */
    fun createStartCompletable(): Completable

    /** Pauses the player (a shared quote or link takes the screen). */
    fun pausePlayer()

    /** Pauses what is playing. */
    fun pausePlayback()

    /** Plays on what was paused. */
    fun resume()
}
