/*
 * Starts playback of a prepared item and reports the switch, as an RxJava Action whose run does
 * every step in order. It begins observing, plays the item with background volume at zero and
 * restarts progress updates. When shouldApplyState is set, it tags the new state with the player
 * code, reports the previous track as read if the group changed, then emits the state event, and
 * again once the first media is ready. Last it shows the maximized player, may turn repeat on and
 * may notify the track lifecycle middleware.
 */
package app.course.details

import app.audio.isExcludedFromReadTracking
import app.backgroundaudio3.AudioType
import app.backgroundaudio3.PlaybackSettings
import app.log.Logger2
import app.playback.prepare.PreparedPlayback
import app.playback.prepare.TrackStartReason
import app.playback.prepare.TrackStarted
import app.util3.subscribeWithError
import io.reactivex.rxjava3.functions.Action
import org.quasania.presentation.playerModeManager.TrackPlaybackState

internal class PlaybackStartTask(
    val settings: PlaybackSettings,
    val manager: PlayerModeManager2,
    val request: PreparedPlayback,
    val shouldApplyState: Boolean,
    val newState: TrackPlaybackState,
    val previousState: TrackPlaybackState?,
    val shouldUpdateRepeat: Boolean,
) : Action {
    override fun run() {
        Logger2.debug("Start audio playback settings $settings")
        manager.startObserving()

        val backgroundAudio = request.playbackModel
        manager.playerControls.playItem(backgroundAudio)
        manager.updateBackgroundAudioVolume(0f)

        // Any existing timer is disposed before a new one starts.
        val timer = manager.progressTimer
        if (timer != null) {
            timer.dispose()
        }
        manager.startProgressUpdates()

        val previousPlaybackTrack = previousState
        if (shouldApplyState) {
            val tracker = manager.playbackAnalyticsCoordinator
            // The read checks and both state emissions use this tagged copy, while the countdown
            // view and TrackStarted below use the untagged newState.
            val updatedState = tracker.withPlayerCode(newState)
            // Nothing is reported when there is no previous track or when it shares the new
            // state's group key.
            if (previousPlaybackTrack != null
                && previousPlaybackTrack.computeGroupKey() != updatedState.computeGroupKey()
            ) {
                if (previousPlaybackTrack.audioType == AudioType.Interlude) {
                    tracker.trackInterludeRead(previousPlaybackTrack)
                } else if (!isExcludedFromReadTracking(previousPlaybackTrack.audioType)) {
                    val playlist = updatedState.playlist
                    // A title of "0" never counts as in the playlist; for example, a previous
                    // title "A" with playlist titles A and B skips emitTrackRead, while a null or
                    // empty playlist always emits it.
                    val isLessonInPlaylist = previousPlaybackTrack.trackTitle != "0" &&
                        !playlist.isNullOrEmpty() &&
                        playlist.any { it.trackTitle == previousPlaybackTrack.trackTitle }
                    if (!isLessonInPlaylist) {
                        tracker.emitTrackRead(previousPlaybackTrack)
                    }
                }
            }

            tracker.emitPlaybackStateEvent(updatedState)
            // Only one wait runs at a time: while pendingTrack holds an observer, no second
            // subscription is made, and first(false) turns an empty stream into false, which emits
            // nothing.
            if (tracker.pendingTrack == null) {
                val firstMediaReady = tracker.isFirstMediaStarted.buildSingle(null).map { it as Boolean }.first(false)
                // Emits the playback state again once the first media item is ready; the observer
                // clears pendingTrack itself on error or completion.
                val observer = firstMediaReady.doFinally { tracker.pendingTrack = null }.subscribe(
                    { mediaAudioReady: Boolean ->
                        if (mediaAudioReady) {
                            tracker.emitPlaybackStateEvent(updatedState)
                        }
                    },
                    { _: Throwable -> },
                )
                tracker.pendingTrack = observer
            }
        }

        val previousCountdown = newState.getPreviousCountdownTrack()
        // If the previous countdown track belongs to another group, the player shows that track at
        // position 0 with the new isPlaying and playlist; otherwise it shows newState.
        val loadingState = if (previousCountdown.groupKey != newState.groupKey) {
            val restoredPlaylist = newState.playlist
            PlayerModeManager2.withPosition(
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
        manager.showMaximized(loadingState)

        // Repeat is turned on when the previous track had auto-play enabled and neither a self
        // timer nor looping active.
        if (previousPlaybackTrack != null
            && previousPlaybackTrack.autoPlaySettings.isEnabled
            && !previousPlaybackTrack.selfTimerDetails.isSelfTimer
            && !previousPlaybackTrack.autoPlaySettings.isLooping
        ) {
            // This runs whatever shouldUpdateRepeat is and only ever turns repeat on; a previous
            // track with auto-play plus a self timer or looping leaves repeat unchanged here.
            manager.updateRepeatModeSettings(true)
        }

        if (shouldUpdateRepeat) {
            // Repeat is enabled when auto-play is on but this state cannot auto-play, or when
            // looping is already active.
            val shouldEnableRepeat = (newState.autoPlaySettings.isEnabled &&
                manager.isAutoPlayUnavailable(newState)) ||
                newState.autoPlaySettings.isLooping
            // The computed flag and updateRepeatModeSettings are handed to the middleware rather
            // than applied here.
            val disposable = manager.playerTrackLifecycleMiddleware.handleEvent(
                TrackStarted(
                    playbackState = newState,
                    playbackSettings = settings,
                    reason = TrackStartReason.InitialPlayback,
                    isEnablingRepeatMode = shouldEnableRepeat,
                    previousTrackId = previousPlaybackTrack?.groupKey,
                    updateRepeatMode = manager::updateRepeatModeSettings,
                ),
            ).subscribeWithError("PlayerModeManager, handlePlaybackStart")
            // Kept in the manager's composite, so disposing that composite also ends this
            // subscription.
            manager.compositeDisposable.add(disposable)
        }
    }
}
