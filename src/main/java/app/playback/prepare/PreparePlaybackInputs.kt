package app.playback.prepare

import app.settings6.ExtendedElveLix
import app.settings6.ExtendedTalvoVio
import settings.NorvoNexModel
import app.backgroundaudio4.PlaybackSettingsModel

/**
 * Holds the combined settings for one preparation; norvoNex is carried but not read by
 * the queue branch of PreparePlaybackFunction.
 */
data class PreparePlaybackInputs(
    val playbackSettings: PlaybackSettingsModel,
    val norvoNex: NorvoNexModel,
    val talvoVio: ExtendedTalvoVio,
    val elveLix: ExtendedElveLix,
    val isIC3Enabled: Boolean,
)
