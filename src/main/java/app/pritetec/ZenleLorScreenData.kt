/*
 * Holds one combined emission of the four streams read by ZenleLorPlaylistUseCase, before mapping.
 */
package app.pritetec

import app.util.optional.Optional
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.ZenleLorSettingsModel

data class Data(
    val playlistModel: Optional<*>,
    val settings: ZenleLorSettingsModel,
    val playerState: ZenleLorPlayerStateModel,
    val isConnected: Boolean,
)
