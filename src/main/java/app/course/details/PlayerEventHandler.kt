package app.course.details

import app.logging.Logging
import app.player.controls.PlaybackPosition
import app.playback.prepare.PlaybackInterrupted
import app.playback.prepare.PlaybackSettingsChanged
import app.player.lifecycle.PlaybackStateFinished
import app.playback.prepare.PreparedPlayback
import app.models.SelectedOutput
import app.player.playback.PlaybackSettings
import app.player.session.PlayerStateEvent
import app.rx.subscribeLogged

import l8.l0_2

internal class PlayerEventHandler(
    private val manager: PlayerModeManagerImpl,
    private val cardRow: Int
) : (Any?) -> Any? {
    /**
     * cardRow picks the event type, and each branch casts the event to that type, so a mismatched
     * pair throws ClassCastException.
     */
    override fun invoke(event: Any?): Any? = when (cardRow) {
        0 -> {
            val prepared = event as PreparedPlayback
            manager.emitState(prepared.playbackState)
            manager.playerControls.updatePlaybackItem(prepared.playbackModel)
            Unit
        }

        1 -> {
            val selected = event as SelectedOutput
            // With no current mode or no playback state, output changes are dropped without
            // notifying analytics or casting.
            val mode = manager.playbackStateSubject.j() as PlayerMode?
            mode?.playbackState?.let { state ->
                manager.playbackAnalyticsCoordinator.onSelectedOutputChanged(
                    state,
                    selected.isExternal
                )
                manager.castSessionManager.onSelectedOutput(selected.isExternal)
            }
            Unit
        }

        2 -> {
            val settings = event as PlaybackSettings
            val mode = manager.playbackStateSubject.j() as PlayerMode?
            val state = mode?.playbackState
            // Settings take effect only while the player is visible; with no state, or a hidden or
            // interrupted mode, io.reactivex.rxjava3.core.Flowable.empty() is returned and nothing is dispatched.
            if (state == null) io.reactivex.rxjava3.core.Flowable.empty()
            else when (mode) {
                is Maximized, is Minimized -> manager.playerTrackLifecycleMiddleware.dispatch(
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
                (subject.j() as PlayerMode?)?.playbackState
                    ?.takeIf { it.isAudioPending }
                    ?.let { manager.emitState(it.copy(audio = null)) }
            }
            val middleware = manager.playerTrackLifecycleMiddleware
            val disposables = manager.compositeDisposable
            val analytics = manager.playbackAnalyticsCoordinator
            // The mode is read after the possible emitState above, so it reflects the cleared
            // audio.
            val mode = subject.j() as PlayerMode?
            val previous = (subject.j() as PlayerMode?)?.playbackState
            val state = previous?.let { PlayerModeManagerImpl.selectTrack(it, stateEvent.mediaId) }
            // The pause and resume flags count only in the ready state, so transitions seen during
            // buffering or ending do not change the playback status.
            val pausedWhileReady = state != null && state.isPlaying && !stateEvent.isPlaying && playerState == 3
            val resumedWhileReady = state != null && !state.isPlaying && stateEvent.isPlaying && playerState == 3
            val stillPaused = state != null && !state.isPlaying && !stateEvent.isPlaying
            val isPlaying = stateEvent.isPlaying
            val updated = state?.let {
                val settings = manager.playbackSettingsSubject.j() as PlaybackSettings?
                val repeatSettings = it.repeatSettings.copy(
                    isRepeatEnabled = if (settings != null) settings.isRepeatEnabled else it.repeatSettings.isRepeatEnabled
                )
                it.copy(
                    isPlaying = isPlaying,
                    playbackStatus = PlayerModeManagerImpl.resolvePlaybackStatus(
                        it,
                        pausedWhileReady,
                        resumedWhileReady,
                        stillPaused
                    ),
                    repeatSettings = repeatSettings
                )
            }
            manager.onPlaybackStateChanged(previous, updated)
            Logging.logger.debug("Playback state changed $playerState ${stateEvent.isPlaying} ${state?.uri} ${state?.trackId}")
            // On the ended state the player is reset, analytics gets the final state and the mode
            // becomes Hidden with isPlaybackFinished set, before the finished event is dispatched.
            if (playerState == 4) {
                manager.resetPlayback()
                analytics.onPlaybackFinished(updated)
                manager.playerControls.setPlayerDismissedByUser(false)
                subject.onNext(
                    Hidden(
                        playbackState = null,
                        isPlaybackFinished = true,
                        sessionDuration = updated?.sessionDuration() ?: 0
                    )
                )
                manager.clearPlayback()
                disposables.a(
                    subscribeLogged(
                        middleware.dispatch(
                            PlaybackStateFinished(
                                updated,
                                manager::updateRepeatModeSettings
                            )
                        ),
                        "PlayerModeManager, handlePlaybackFinished"
                    )
                )
            } else if (mode != null && updated != null) {
                when (mode) {
                    is Interrupted -> {
                        analytics.logPlayerEvent(updated)
                        disposables.a(
                            subscribeLogged(
                                middleware.dispatch(
                                    PlaybackInterrupted(updated)
                                ),
                                "PlayerModeManager, handlePlaybackInterrupted"
                            )
                        )
                        // After an interruption the playback is cleared and reset before progress
                        // is saved and the mode switches to a default Hidden.
                        manager.clearPlayback()
                        manager.resetPlayback()
                        // A failed progress save is only logged; the switch to Hidden still
                        // happens.
                        manager.playbackInterruptedAlarm.saveProgress(updated).b(
                            io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver({ error: Throwable -> Logging.logger.errorThrowable(error) }, { })
                        )
                        subject.onNext(Hidden())
                    }
                    is Minimized -> manager.onPlaybackPaused(updated)
                    is Maximized -> manager.onPlaybackLoading(updated)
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
            val mode = manager.playbackStateSubject.j() as PlayerMode?
            mode?.playbackState?.let { state ->
                val updated = PlayerModeManagerImpl.updateProgress(
                    state,
                    position,
                    duration
                ).copy(isPlaying = isPlaying)
                when (mode) {
                    is Minimized -> manager.onPlaybackPaused(updated)
                    is Maximized -> manager.onPlaybackLoading(updated)
                    else -> Unit
                }
            }
            Unit
        }

        5 -> {
            val mediaItem = event as l0_2
            val trackId = mediaItem.a
            // A repeat notice for the current track is ignored, so emitState and pending settings
            // run once per track change.
            if (trackId != manager.currentTrackId) {
                val mode = manager.playbackStateSubject.j() as PlayerMode?
                val old = mode?.playbackState
                val selected = old?.let {
                    // Choosing the new track keeps the previous playing flag rather than the flag
                    // from the media item.
                    PlayerModeManagerImpl.selectTrack(it, trackId).copy(isPlaying = it.isPlaying)
                }
                val updated = selected?.let {
                    PlayerModeManagerImpl.updateProgress(
                        it,
                        manager.playerControls.currentProgress().position,
                        it.duration
                    )
                }
                updated?.let { state ->
                    Logging.logger.debug(
                        "Updating currently playing track ${state.trackId} ${state.currentPartId()} /\n                ${mediaItem.d.a} $trackId"
                    )
                    // A new state is emitted only when the current part changes, which avoids
                    // repeated emits within one part.
                    if (old?.currentPartId() != state.currentPartId()) {
                        manager.emitState(state)
                    }
                    manager.onPlaybackStateChanged(old, state)
                }
                manager.currentTrackId = trackId
                // Pending settings are cleared before their update is subscribed, so they are
                // applied only once.
                manager.playbackSettingsPending?.let { settings ->
                    manager.playbackSettingsPending = null
                    manager.compositeDisposable.a(
                        subscribeLogged(
                            manager.updateNorvoNex(settings),
                            "PlayerModeManager, applyPendingNorvoNex"
                        )
                    )
                }
            }
            Unit
        }

        else -> {
            val error = event as Throwable
            // On an error the current playback subscription is disposed before the error is
            // logged.
            manager.playbackDisposable?.let { lw.c_2.a(it) }
            Logging.logger.errorThrowable(error)
            Unit
        }
    }
}
