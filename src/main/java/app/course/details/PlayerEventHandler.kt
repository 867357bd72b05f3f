/*
 * Reacts to player events for PlayerModeManager2. The cardRow fixed at construction chooses the
 * one event kind an instance expects: prepared playback, output choice, settings, player state,
 * position, media item change or an error. The current PlayerMode in manager.playbackStateSubject
 * is the shared state: branches read it, rebuild its TrackPlaybackState, and push results back
 * through manager.updateState or by emitting a new mode. Only Maximized and Minimized take
 * in-place updates, while a player end or an interruption replaces the mode with Hidden.
 */
package app.course.details

import app.log.Logger2 as Logging
import app.playback2.PlaybackPosition
import app.playback.prepare.PlaybackInterrupted
import app.playback.prepare.PlaybackSettingsChanged
import app.playback.prepare.TrackFinished as PlaybackStateFinished
import app.playback.prepare.PreparedPlayback
import app.models.SelectedOutput
import app.backgroundaudio3.PlaybackSettings
import app.playback.PlaybackState as PlayerStateEvent
import app.events.EventDescriptor
import app.util3.subscribeWithError
import android.os.Bundle

/**
 * An event of the wrong type for the configured cardRow fails at its cast with ClassCastException.
 * Any cardRow outside 0 to 5 treats the event as a Throwable.
 */
internal class PlayerEventHandler(
    private val manager: PlayerModeManager2,
    private val cardRow: Int
) : (Any?) -> Any? {
    /**
     * Every branch returns Unit except 2, which returns a Flowable the caller must subscribe to.
     */
    override fun invoke(event: Any?): Any? = when (cardRow) {
        0 -> {
            val prepared = event as PreparedPlayback
            manager.updateState(prepared.playbackState)
            manager.playerControls.playItem(prepared.playbackModel)
            Unit
        }

        1 -> {
            val selected = event as SelectedOutput
            // With no current mode or no playback state, output changes are dropped.
            val mode = manager.playbackStateSubject.value
            mode?.playbackState?.let { state ->
                Logging.logger.debug("Selected output changed, external: ${selected.isExternal}, track ${state.groupKey}")
            }
            Unit
        }

        2 -> {
            val settings = event as PlaybackSettings
            val mode = manager.playbackStateSubject.value
            val state = mode?.playbackState
            // Settings take effect only while the player is visible; with no state, or a hidden or
            // interrupted mode, io.reactivex.rxjava3.core.Flowable.empty() is returned and nothing is dispatched.
            if (state == null) io.reactivex.rxjava3.core.Flowable.empty()
            else when (mode) {
                is Maximized, is Minimized -> manager.playerTrackLifecycleMiddleware.handleEvent(
                        PlaybackSettingsChanged(state, settings)
                    ).andThen(io.reactivex.rxjava3.core.Flowable.just(Unit))
                else -> io.reactivex.rxjava3.core.Flowable.empty()
            }
        }

        3 -> {
            val subject = manager.playbackStateSubject
            val stateEvent = event as PlayerStateEvent
            val playerState = stateEvent.playbackState
            // 3 is the ready state, 4 the ended state.
            if (playerState == 3 || playerState == 4) {
                // The loading flag is cleared once the player is ready or ended, and nothing is
                // pushed when the flag is already false.
                subject.value?.playbackState
                    ?.takeIf { it.isLoadingTrack }
                    ?.let { manager.updateState(it.copy(isLoadingTrack = false)) }
            }
            val middleware = manager.playerTrackLifecycleMiddleware
            val disposables = manager.compositeDisposable
            val analytics = manager.playbackAnalyticsCoordinator
            val mode = subject.value
            val previous = subject.value?.playbackState
            // The state is matched to the playlist track for the event's mediaId before the play
            // flags are compared; previous keeps the unmatched state for onTrackChanged.
            val state = previous?.let { PlayerModeManager2.withPlaylistTrack(it, stateEvent.mediaId) }
            // Example: stored isPlaying true, event isPlaying false and player state 3 gives
            // pausedWhileReady. The reverse at 3 gives resumedWhileReady, and both false at any
            // player state gives stillPaused. With no state, all three are false.
            val pausedWhileReady = state != null && state.isPlaying && !stateEvent.isPlaying && playerState == 3
            val resumedWhileReady = state != null && !state.isPlaying && stateEvent.isPlaying && playerState == 3
            val stillPaused = state != null && !state.isPlaying && !stateEvent.isPlaying
            val isPlaying = stateEvent.isPlaying
            val updated = state?.let {
                val settings = manager.playbackSettingsSubject.value
                // When settings exist, looping follows repeatMode: 0 gives false and any other
                // value true. Before any settings arrive, the stored isLooping is kept.
                val repeatSettings = it.autoPlaySettings.copy(
                    isLooping = if (settings != null) settings.repeatMode != 0 else it.autoPlaySettings.isLooping
                )
                it.copy(
                    isPlaying = isPlaying,
                    sessionDetails = PlayerModeManager2.calculateSessionDetails(it, pausedWhileReady, resumedWhileReady, stillPaused),
                    autoPlaySettings = repeatSettings
                )
            }?.let {
                // Ended, the track stands where the player ended it, wherever the last position poll (every 250 ms) saw it.
                if (playerState != 4) it
                else manager.playerControls.getPlaybackPosition().let { end -> PlayerModeManager2.withPosition(it, end.position, end.duration) }
            }
            // Runs before the end or mode handling below, with the old and rebuilt states, either
            // of which may be null.
            manager.onTrackChanged(previous, updated)
            Logging.logger.debug("Playback state changed $playerState ${stateEvent.isPlaying} ${state?.trackUri} ${state?.groupKey} paused $pausedWhileReady resumed $resumedWhileReady still paused $stillPaused")
            // The end sequence runs in this order: release the player, report the end to
            // analytics, tell the player service the end was not a user dismissal, and emit a
            // finished Hidden whose duration is 0 when there is no state. It then clears the
            // stored state and dispatches TrackFinished with the repeat-mode callback.
            if (playerState == 4) {
                manager.release()
                updated?.let(manager::onTrackEnded)
                analytics.handlePlaybackState(updated)
                manager.playerControls.playerServiceConnection.sendCommand(Bundle().apply { putBoolean("PlayerDismissedByUser", false) }, "PlayerDismissedByUser")
                subject.onNext(
                    Hidden(
                        playbackState = null,
                        isPlaybackFinished = true,
                        sessionDuration = updated?.sessionDetails?.sessionDuration ?: 0
                    )
                )
                manager.clearStoredPlaybackState()
                disposables.add(
                    middleware.handleEvent(
                        PlaybackStateFinished(
                            updated,
                            manager::updateRepeatModeSettings
                        )
                    ).subscribeWithError("PlayerModeManager, handlePlaybackFinished")
                )
            } else if (mode != null && updated != null) {
                when (mode) {
                    is Interrupted -> {
                        analytics.handlePlaybackState(updated)
                        disposables.add(
                            middleware.handleEvent(
                                PlaybackInterrupted(updated)
                            ).subscribeWithError("PlayerModeManager, handlePlaybackInterrupted")
                        )
                        manager.clearStoredPlaybackState()
                        manager.release()
                        manager.savePlaybackInterruptedManager.saveProgress(updated).subscribe(
                            { }, { error: Throwable -> Logging.logger.errorThrowable(error) }
                        )
                        subject.onNext(Hidden())
                    }
                    is Minimized, is Maximized -> manager.updateState(updated)
                    else -> Unit
                }
            }
            Unit
        }

        4 -> {
            val playback = event as PlaybackPosition
            val position = playback.position
            val duration = playback.duration
            val isPlaying = playback.isPlaying
            val mode = manager.playbackStateSubject.value
            // Only visible modes take position ticks, and the event's isPlaying replaces the
            // stored flag. With no state, or with a Hidden or Interrupted mode, the tick is
            // dropped.
            mode?.playbackState?.let { state ->
                val updated = PlayerModeManager2.withPosition(
                    state,
                    position,
                    duration
                ).copy(isPlaying = isPlaying)
                when (mode) {
                    is Minimized, is Maximized -> manager.updateState(updated)
                    else -> Unit
                }
            }
            Unit
        }

        5 -> {
            val mediaItem = event as EventDescriptor
            val trackId = mediaItem.mediaId
            // Only a change of mediaId is acted on, so repeated transitions to the same item are
            // ignored.
            if (trackId != manager.currentTrackId) {
                val mode = manager.playbackStateSubject.value
                val old = mode?.playbackState
                val selected = old?.let {
                    PlayerModeManager2.withPlaylistTrack(it, trackId).copy(isPlaying = it.isPlaying)
                }
                val updated = selected?.let {
                    // The position comes from the player right now, while the duration stays the
                    // state's own.
                    PlayerModeManager2.withPosition(
                        it,
                        manager.playerControls.getPlaybackPosition().position,
                        it.duration
                    )
                }
                updated?.let { state ->
                    Logging.logger.debug(
                        "Updating currently playing track ${state.trackUri} ${state.groupKey} /\n                ${mediaItem.mediaMetadata.title} $trackId"
                    )
                    // updateState runs only when the group key changes. Within the same group,
                    // only onTrackChanged hears of the new track.
                    if (old?.groupKey != state.groupKey) {
                        manager.updateState(state)
                    }
                    manager.onTrackChanged(old, state)
                }
                // The id advances even when there is no state, so the same id is never handled
                // twice.
                manager.currentTrackId = trackId
                manager.norvoNexSubject?.let { settings ->
                    manager.norvoNexSubject = null
                    manager.compositeDisposable.add(
                        manager.prepareInterlude(settings).subscribeWithError("PlayerModeManager, applyPendingNorvoNex")
                    )
                }
            }
            Unit
        }

        else -> {
            val error = event as Throwable
            // The running playback subscription, if any, is cancelled before the error is logged.
            manager.playbackDisposable?.dispose()
            Logging.logger.errorThrowable(error)
            Unit
        }
    }
}
