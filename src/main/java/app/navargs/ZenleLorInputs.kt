/*
 * Groups the settings, player state, sleep-talk playlist and background audio preferences that are
 * loaded together. The playlist is wrapped in Optional rather than made nullable.
 */
package app.navargs

import contentinfo.ContentItem
import app.util.optional.Optional
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.ZenleLorSettingsModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel

internal data class Data(
    val zenleLorSettings: ZenleLorSettingsModel,
    val zenleLorPlayerState: ZenleLorPlayerStateModel,
    val sleepTalkPlaylistOp: Optional<ContentItem>,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
)
