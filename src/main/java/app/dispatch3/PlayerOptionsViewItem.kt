/*
 * The complete player-options state: a header, the option entries, the current playback state if
 * there is one, and a QuataTix item.
 */
package app.dispatch3

import app.quatatix.QuataTixViewItem
import headers.PackageVersions
import org.quasania.presentation.playerModeManager.TrackPlaybackState

public data class PlayerOptionsViewItem public constructor(public val header: PackageVersions, public val items: List<Item>, public val trackPlaybackState: TrackPlaybackState?, public val quataTixViewItem: QuataTixViewItem)
