/*
 * Immutable value that bundles subscription status, an optional track playback state, progress
 * data and a new flag.
 */
package app.bottomsheet.menu

import org.quasania.android.data.agendasettings.GalleVanProgressDataModel
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class PlaybackParams(
    val isUserSubscribed: Boolean,
    val trackPlaybackState: TrackPlaybackState?,
    val galleVanProgress: GalleVanProgressDataModel,
    val isNew: Boolean
) {
    /**
     * Prints under the label Params instead of the class name, and lists the fields in declaration
     * order.
     */
    override fun toString(): String =
        "Params(isUserSubscribed=" + isUserSubscribed + ", trackPlaybackState=" + trackPlaybackState +
            ", galleVanProgress=" + galleVanProgress + ", isNew=" + isNew + ")"
}
