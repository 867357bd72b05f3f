/*
 * PlayerEvent carrying a TrackPlaybackState plus a SkipSource; both fields take part in data-class
 * equality.
 */
package app.analytics2

import player.state2.PlayerEvent
import org.quasania.android.analytics.events.InterludeEventParams.SkipSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class InterludeSkipped(val state: TrackPlaybackState, val skipSource: SkipSource) : PlayerEvent()
