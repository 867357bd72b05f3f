/*
 * Event pairing an optional track state with the player controls view item. ForwardingAdapter.h
 * casts its delegate's result to this type.
 */
package app.player.presentation

import app.flow3.ComposableScope
import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class ViewLoadedEvent(val trackPlaybackState: TrackPlaybackState?, val viewItem: PlayerControlsViewItem) :
    ComposableScope {
    override fun toString(): String = "ViewLoaded(trackPlaybackState=$trackPlaybackState, viewItem=$viewItem)"
}
