/*
 * Handles a prepared playback. It publishes its settings, sets the player speed and optionally
 * runs the initial-prepared middleware event. It then returns a Completable that runs
 * PlaybackStartTask on the main thread with the recomputed state. Nothing past the speed change
 * happens until the result is subscribed.
 */
package app.course.details

import app.playback.prepare.InitialPlaybackPrepared
import app.playback.prepare.PreparedPlayback

import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal class PreparedHandler(
    private val manager: PlayerModeManager2,
    private val shouldPrepare: Boolean,
    private val playWhenReady: Boolean,
    private val previousState: TrackPlaybackState?,
    private val keepPosition: Boolean
) : (PreparedPlayback) -> Any {
    override fun invoke(playback: PreparedPlayback): Any {
        val settings = playback.playbackModel.settings
        manager.playbackSettingsSubject.onNext(settings)
        val state = playback.playbackState
        val updated = PlayerModeManager2.withPosition(state, state.position, state.duration)
        // Audio that is not playable always gets the normal speed 1.0, whatever playbackSpeed is
        // stored.
        val speed = if (updated.isAudioPlayable()) updated.playbackSpeed else 1.0f
        manager.playerControls.setSpeed(speed)
        // When shouldPrepare is false, the middleware is skipped and the start task follows at
        // once.
        val prepare: io.reactivex.rxjava3.core.Completable = if (!shouldPrepare) {
            io.reactivex.rxjava3.core.Completable.complete()
        } else {
            manager.playerTrackLifecycleMiddleware.handleEvent(
                InitialPlaybackPrepared(updated, settings)
            )
        }
        // The start task runs only after the prepare step completes, switched onto the Android
        // main thread.
        return prepare.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).andThen(
            io.reactivex.rxjava3.core.Completable.fromAction(PlaybackStartTask(settings, manager, playback, playWhenReady, updated, previousState, keepPosition))
        )
    }
}
