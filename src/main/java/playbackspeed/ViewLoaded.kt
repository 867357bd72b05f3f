/*
 * View state holding the speed view item and a track state that may be null.
 */
package playbackspeed

import app.flow3.ComposableScope
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class ViewLoaded(
    val viewItem: PlaybackSpeedViewItem,
    val trackPlaybackState: TrackPlaybackState?
) : ComposableScope
