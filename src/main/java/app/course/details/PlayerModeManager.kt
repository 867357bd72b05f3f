package app.course.details

import android.content.Context
import io.reactivex.rxjava3.core.Completable
import org.quasania.presentation.playerModeManager.TrackPlaybackState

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

    /** Starts [state] in the player, or only shows the player when it already plays that track. */
    fun startPlayer(state: TrackPlaybackState, context: Context)

    /** Starts [state] again from the player's restart, even when it is the track already shown. */
    fun restartPlayer(state: TrackPlaybackState, context: Context)
}
