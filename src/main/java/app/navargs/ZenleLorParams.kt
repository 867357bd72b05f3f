/*
 * Holds the mapper's input: stored settings, player state and background audio preferences. It
 * also carries a nullable playlist, whether the screen was opened from player settings,
 * connectivity, and the navigation source.
 */
package app.navargs

import contentinfo.ContentItem
import app.sleep.model.ZenleLorPlayerStateModel
import app.sleep.model.ZenleLorSettingsModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import org.quasania.presentation.analytics.NavigationSource

internal data class Params(
    val zenleLorSettings: ZenleLorSettingsModel,
    val zenleLorPlayerState: ZenleLorPlayerStateModel,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
    val isFromPlayerSettings: Boolean,
    val sleepTalkPlaylist: ContentItem?,
    val isConnected: Boolean,
    val source: NavigationSource,
)
