package app.analytics8

import app.audio.isExcluded
import app.backgroundaudio3.AudioType
import app.course.details.AnalyticsDetails
import app.course.details.AnalyticsManager
import org.quasania.android.analytics.events.InterludeEventParams.SkipSource
import io.reactivex.rxjava3.disposables.Disposable
import app.home.state.ObserveCourseStateUseCase
import app.home.state.SetBooleanSettingUseCase
import app.progress.ContentReadThresholds
import javax.inject.Inject
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Holds mutable per-instance state (previousInterludeCode), so events must be fed from one thread
 * in playback order.
 */
class PlaybackAnalyticsTracker @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val navigationStackProvider: NavigationStateSource,
    private val contentReadThresholdProvider: ContentReadThresholds,
    val isFirstMediaStarted: ObserveCourseStateUseCase,
    private val setFirstMediaPlayed: SetBooleanSettingUseCase,
) {

    /**
     * Session id of the last skipped interlude; its next state update is swallowed once instead of
     * counted as completed.
     */
    private var previousInterludeCode: String? = null
    var pendingTrack: Disposable? = null

    /**
     * Determine whether the current PlaybackState should be tracked as read according to analytics criteria.
     *
     * @return `true` if the duration is positive and either the remaining duration is within the read threshold
     * for its duration, or the partial course detail end time has been reached; `false` otherwise.
     */
    private fun TrackPlaybackState.isContentRead(): Boolean {
        val duration = duration
        val position = position
        val remainingDuration = duration - position

        // A partial course counts as read once the position passes its end mark, even if much of
        // the full track remains.
        val partialCourseEndedRead = (partialCourseDetail != null && partialCourseDetail.endTimeMs <= position)

        // Example: duration 600000 ms, position 590000 ms leaves 10000 ms; read if the threshold
        // for 600000 is at least 10000. A zero or negative duration is never read.
        return (remainingDuration <= contentReadThresholdProvider.resolveThresholdMs(duration) || partialCourseEndedRead) &&
            duration > 0
    }

    /**
     * Route a playback state change to the appropriate analytics handler based on media type.
     *
     * @param state The current playback state snapshot to process.
     */
    fun handlePlaybackState(state: TrackPlaybackState?) {
        // Updates for an active moment while paused are ignored, so pausing a moment reports
        // neither completion nor close.
        if (state == null || (state.momentDetails.isMoment && !state.isPlaying)) return

        when {
            // Interludes are checked first because they are also excluded types and would
            // otherwise fall through without tracking.
            state.audioType == AudioType.Interlude -> trackInterludeRead(state)
            !state.audioType.isExcluded() -> emitTrackRead(state)
        }
    }

    /**
     * Emits an analytic event when an interlude is completed according to the standard read threshold.
     *
     * Ignores interludes that are skipped (matched by previousInterludeCode) by resetting that marker.
     *
     * @param state The playback state representing the interlude to track.
     */
    fun trackInterludeRead(state: TrackPlaybackState) {
        val interludeCode = state.playerSessionId

        // An empty session id never matches, so interludes without an id are never suppressed.
        if (interludeCode.isNotEmpty() && state.playerSessionId == previousInterludeCode) {
            // Cleared so only the first state after the skip is ignored; a later replay of the
            // same session is tracked again.
            previousInterludeCode = null
            return
        }

        if (state.isContentRead()) {
            analyticsManager.trackInterludeCompleted(state)
        }
    }

    /**
     * Emits a media-started event for tracked media, or an interlude-started event for interludes.
     */
    fun emitPlaybackStateEvent(state: TrackPlaybackState) {
        val audioType = state.audioType
        val isExcluded = audioType.isExcluded()
        when {
            // Excluded types other than Interlude emit nothing.
            !isExcluded -> analyticsManager.trackMediaStarted(state)
            audioType == AudioType.Interlude -> analyticsManager.trackInterludeStarted(state)
        }
    }

    /**
     * Emits a media-complete event if the track counts as read, otherwise a media-close event.
     *
     * @param state The current playback state for the track; a copy enriched with the current navigation stack is sent to analytics.
     */
    fun emitTrackRead(state: TrackPlaybackState) {
        // The navigation snapshot is taken at send time, so it reflects the stack when the track
        // ends, not when it started.
        val finalState = state.withPlayerCode()
        // Read status uses the original state; the copy differs only in analytics details.
        val isTrackRead = state.isContentRead()

        if (isTrackRead) {
            analyticsManager.trackMediaComplete(finalState)
        } else {
            analyticsManager.trackMediaClose(finalState)
        }
    }

    /**
     * Record that an interlude audio was skipped by storing its session id and emitting an interlude-skipped analytics event.
     *
     * If the provided state is null or its audio type is not `AudioType.Interlude`, the function does nothing.
     *
     * @param skipSource The origin of the skip.
     */
    fun trackInterludeSkip(
        state: TrackPlaybackState?,
        skipSource: SkipSource,
    ) {
        if (state == null || state.audioType != AudioType.Interlude) return

        // Recorded before the event so the following state update for this session is treated as
        // skipped.
        previousInterludeCode = state.playerSessionId
        analyticsManager.trackInterludeSkipped(state, skipSource)
    }

    /**
     * Create a copy of the given TrackPlaybackState whose analytics details carry the current navigation stack.
     *
     * @return A TrackPlaybackState equal to the receiver but with the root, container id, container name and track list
     *         of `analyticsDetails` taken from the current navigation stack; player code and history are kept.
     */
    fun withPlayerCode(state: TrackPlaybackState): TrackPlaybackState = state.withPlayerCode()

    @JvmName("withNavigationStack")
    private fun TrackPlaybackState.withPlayerCode(): TrackPlaybackState {
        // Only root, container id, title and track list come from the snapshot; the snapshot's
        // history is ignored in favour of the state's own.
        val navStack = navigationStackProvider.createNavigationSnapshot()
        return this.copy(
            analyticsDetails = AnalyticsDetails(
                playerCode = analyticsDetails.playerCode,
                root = navStack.root,
                containerId = navStack.containerId,
                containerTitle = navStack.containerTitle,
                trackList = navStack.trackList,
                historyNavigationStack = analyticsDetails.historyNavigationStack
            )
        )
    }
}
