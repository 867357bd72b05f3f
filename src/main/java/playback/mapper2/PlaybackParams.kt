/*
 * Groups the inputs for starting playback: reflection data, an optional playback state and the
 * navigation source.
 */
package playback.mapper2

import app.reflection.playlist.ReflectionData
import org.quasania.presentation.analytics.DefaultNavigationSource
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * source falls back to DefaultNavigationSource when omitted, and trackPlaybackState may be null.
 */
data class PlaybackParams(
  val reflectionData: ReflectionData,
  val trackPlaybackState: TrackPlaybackState?,
  val source: NavigationSource = DefaultNavigationSource,
)
