package app.course.details

import org.quasania.android.analytics.events.InterludeEventParams.SkipSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * The player's analytics: the media and interlude events of a playing track, as
 * [app.analytics8.PlaybackAnalyticsTracker] reports them. The player's event logger
 * (app.analytics2.PlayerModeLogger) implements it.
 */
interface AnalyticsManager {
    fun trackMediaStarted(state: TrackPlaybackState)

    fun trackMediaComplete(state: TrackPlaybackState)

    fun trackMediaClose(state: TrackPlaybackState)

    fun trackInterludeStarted(state: TrackPlaybackState)

    fun trackInterludeCompleted(state: TrackPlaybackState)

    fun trackInterludeSkipped(state: TrackPlaybackState, skipSource: SkipSource)
}
