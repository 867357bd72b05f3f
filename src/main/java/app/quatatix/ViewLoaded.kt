/*
 * View state holding the compact player item together with the playback state it came from.
 */
package app.quatatix

import org.quasania.presentation.playerModeManager.TrackPlaybackState

data class ViewLoaded(val viewItem: MinimizedPlayerViewItem, val playbackState: TrackPlaybackState) : ViewState()
