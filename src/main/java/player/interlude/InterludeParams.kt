/*
 * Bundles the inputs InterludeViewMapper needs to build one PlayerInterludeViewItem.
 */
package player.interlude

import android.net.Uri
import org.quasania.presentation.playerModeManager.TrackPlaybackState
import settings.NorvoNexModel

data class InterludeParams(
    val currentBackground: Uri?,
    val playbackState: TrackPlaybackState,
    val position: Long,
    val norvoNex: NorvoNexModel,
)
