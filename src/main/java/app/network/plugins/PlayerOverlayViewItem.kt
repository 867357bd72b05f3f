/*
 * Immutable display data for the player overlay: playback state, image, action label and
 * visibility flags, with share, history and save visible by default.
 */
package app.network.plugins

import android.net.Uri
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class PlayerOverlayViewItem(
  val playbackState: TrackPlaybackState?,
  val imageUri: Uri?,
  val mainActionText: String,
  val isReplayVisible: Boolean,
  val isShareVisible: Boolean = true,
  val isHistoryVisible: Boolean = true,
  val isSaveVisible: Boolean = true,
  val isBookmarked: Boolean,
)
