package app.pack

import app.upcoming.CourseClickedDebounce
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import pack.PackDetailsViewItem
import pack.PackViewItem

/**
 * Groups one pack's view data, optional playback state, subscription flag, navigation source,
 * optional course id and optional upcoming session into a single immutable value.
 */
data class Params(
  val packViewItem: PackViewItem,
  val packDetailsViewItem: PackDetailsViewItem,
  val trackPlaybackState: TrackPlaybackState?,
  val isUserSubscribed: Boolean,
  val navigationSource: NavigationSource,
  val courseId: String?,
  val upcomingSession: CourseClickedDebounce?,
)
