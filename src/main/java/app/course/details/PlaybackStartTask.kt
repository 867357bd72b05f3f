package app.course.details

import app.audio.isExcludedFromReadTracking
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.PlaybackSettings
import app.log.Logger2
import app.playback.prepare.PreparedPlayback
import app.playback.prepare.StartReason
import app.playback.prepare.TrackStarted
import app.util3.subscribeWithError
import l20.g_2
import lw.c_2
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import rw.e_2
import xr.a2_2

/**
 * Runs one playback start: loads the background audio, restarts the progress timer, emits
 * analytics and loading state, then optionally hands the start to the lifecycle middleware.
 */
class PlaybackStartTask(
    val settings: PlaybackSettings,
    val manager: PlayerModeManager2,
    val request: PreparedPlayback,
    val shouldApplyState: Boolean,
    val newState: TrackPlaybackState,
    val previousState: TrackPlaybackState?,
    val shouldUpdateRepeat: Boolean,
) : kw.a {
    override fun run() {
        Logger2.debug("Start audio playback settings $settings")
        manager.startObserving()

        val backgroundAudio = request.playbackModel
        if (backgroundAudio != null) {
            manager.playerControls.load(backgroundAudio)
            // Background audio is loaded at zero volume.
            manager.setBackgroundVolume(0f)
        }

        // Any existing timer is passed to c_2.a before a new one starts.
        val timer = manager.progressTimer
        if (timer != null) {
            c_2.a(timer)
        }
        manager.startProgressTimer()

        val previousPlaybackTrack = previousState
        if (shouldApplyState) {
            val tracker = manager.playbackAnalyticsCoordinator
            val updatedState = tracker.withPlayerCode(newState)
            // A read event for the previous track is considered only when the group key changes;
            // staying within the same group emits nothing for it.
            if (previousPlaybackTrack != null
                && previousPlaybackTrack.computeGroupKey() != updatedState.computeGroupKey()
            ) {
                // Interludes have their own read event, checked before the exclusion rule.
                if (previousPlaybackTrack.audioType == AudioType.Interlude) {
                    tracker.trackInterludeRead(previousPlaybackTrack)
                } else if (!isExcludedFromReadTracking(previousPlaybackTrack.audioType)) {
                    val playlist = updatedState.playlist
                    // A previous track whose title matches an entry in the new playlist is not
                    // reported as read; a title of "0" never counts as a match.
                    val isLessonInPlaylist = previousPlaybackTrack.getTrackTitle() != "0" &&
                        !playlist.isNullOrEmpty() &&
                        playlist.any { it.getTrackTitle() == previousPlaybackTrack.getTrackTitle() }
                    if (!isLessonInPlaylist) {
                        tracker.emitTrackRead(previousPlaybackTrack)
                    }
                }
            }

            tracker.emitPlaybackStateEvent(updatedState)
            // Only one first-media observer is kept at a time; it clears pendingTrack itself on
            // error or completion.
            if (tracker.pendingTrack == null) {
                val firstMediaReady = tracker.isFirstMediaStarted.observe(null).s(false)
                val observer = ow.d_2(
                    0,
                    { _: Throwable -> tracker.pendingTrack = null },
                    { tracker.pendingTrack = null },
                )
                try {
                    // Emits the playback state again once the first media item is ready.
                    val readyObserver = e_2(
                        observer,
                        { mediaAudioReady: Boolean ->
                            if (mediaAudioReady) {
                                tracker.emitPlaybackStateEvent(updatedState)
                            }
                        },
                        1,
                    )
                    observer.a(readyObserver)
                    // The observer is stored after subscribing, so a failure while subscribing
                    // leaves pendingTrack null.
                    firstMediaReady.h(readyObserver)
                } catch (e: NullPointerException) {
                    throw e
                } catch (e: Throwable) {
                    // Other failures are reported and rethrown wrapped in a NullPointerException.
                    a2_2.W(e)
                    g_2.Y(e)
                    // Any non-null failure escapes as a NullPointerException with the original
                    // error as its cause.
                    val wrapped = NullPointerException("Actually not, but can't pass out an exception otherwise...")
                    wrapped.initCause(e)
                    throw wrapped
                }
                tracker.pendingTrack = observer
            }
        }

        val previousCountdown = newState.getPreviousCountdownTrack()
        // When the previous countdown track belongs to another group, that track is shown as
        // loading at progress 0, carrying the new state's playing flag and playlist.
        val loadingState = if (previousCountdown.getGroupKey() != newState.getGroupKey()) {
            val restoredPlaylist = newState.playlist
            PlayerModeManager2.updateProgress(
                previousCountdown.copy(
                    isPlaying = newState.isPlaying,
                    playlist = restoredPlaylist,
                ),
                0L,
                previousCountdown.duration,
            )
        } else {
            newState
        }
        manager.emitLoading(loadingState)

        // Repeat is turned on when the previous track had auto-play enabled and neither play mode
        // nor repeat mode active.
        if (previousPlaybackTrack != null
            && previousPlaybackTrack.autoPlaySettings.isEnabled
            && !previousPlaybackTrack.playModeState.isActive
            && !previousPlaybackTrack.repeatModeState.isActive
        ) {
            manager.setRepeatEnabled(true)
        }

        if (shouldUpdateRepeat) {
            val playbackSettings = manager.playbackSettingsSubject.j()
            // Repeat is enabled when reflection auto-play is on but this state cannot auto-play,
            // or when repeat mode is already active.
            val shouldEnableRepeat = (playbackSettings != null &&
                playbackSettings.isReflectionAutoPlayEnabled &&
                !manager.canAutoPlay(newState)) ||
                newState.repeatModeState.isActive
            val disposable = manager.playerTrackLifecycleMiddleware.handle(
                TrackStarted(
                    trackState = newState,
                    playbackSettings = settings,
                    reason = StartReason.InitialPlayback,
                    shouldEnableRepeat = shouldEnableRepeat,
                    audioFocusUseCase = null,
                    onRepeatCheckRequired = manager::updateRepeatModeSettings,
                ),
            ).subscribeWithError("PlayerModeManager, handlePlaybackStart")
            // The subscription is added to the manager's composite disposable.
            manager.compositeDisposable.a(disposable)
        }
    }
}
