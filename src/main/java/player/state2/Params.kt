package player.state2

import app.quatatix.QuataTixViewItem
import org.quasania.presentation.playerModeManager.TrackPlaybackState

/**
 * Inputs for PlayerViewModelMapper; quataTixViewItem may be null, which hides the share button.
 */
data class Params(
    val isPlayerOptionsVisible: Boolean,
    val isDescriptionVisible: Boolean,
    val isPlaybackSpeedVisible: Boolean,
    val isCastingFlyoverVisible: Boolean,
    val quataTixViewItem: QuataTixViewItem?,
    val playbackState: TrackPlaybackState
)
