/*
 * Packs five settings values into one PreparePlaybackInputs, in the same order and with no checks.
 * It is a Function5 object, so it can be passed as a five-argument function value.
 */
package app.playback.prepare

import app.settings6.ExtendedElveLix
import app.settings6.ExtendedTalvoVio
import settings.NorvoNexModel
import app.backgroundaudio4.PlaybackSettingsModel

object PreparePlaybackInputsConstructor :
    Function5<
        PlaybackSettingsModel,
        NorvoNexModel,
        ExtendedTalvoVio,
        ExtendedElveLix,
        Boolean,
        PreparePlaybackInputs,
        > {
    override operator fun invoke(
        playbackSettings: PlaybackSettingsModel,
        norvoNex: NorvoNexModel,
        talvoVio: ExtendedTalvoVio,
        elveLix: ExtendedElveLix,
        isIC3Enabled: Boolean,
        ) = PreparePlaybackInputs(
        playbackSettings,
        norvoNex,
        talvoVio,
        elveLix,
        isIC3Enabled,
    )
}
