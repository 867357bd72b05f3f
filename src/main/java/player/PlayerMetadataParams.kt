/*
 * Input for the metadata mapper: a playback state plus bookmark metadata that may be null. Its
 * toString labels it Params instead of the class name.
 */
package player

import org.quasania.presentation.playerModeManager.TrackPlaybackState
import app.quatatix.QuataTixViewItem

data class PlayerMetadataParams(val playbackState: TrackPlaybackState, val quataTixViewItem: QuataTixViewItem?) {
    override fun toString(): String = "Params(playbackState=$playbackState, quataTixViewItem=$quataTixViewItem)"
}
