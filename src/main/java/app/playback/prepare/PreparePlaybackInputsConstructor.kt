package app.playback.prepare

import org.quasania.android.domain.home.interactor.practicesettings.PracticeSettingsModel
import settings.NorvoNexModel
import app.backgroundaudio4.PlaybackSettingsModel

/**
 * Exposed as a Function5 so it can be passed directly as a combiner of five sources; the argument
 * order must match the constructor order of PreparePlaybackInputs.
 */
object PreparePlaybackInputsConstructor :
    Function5<
        PlaybackSettingsModel,
        NorvoNexModel,
        PracticeSettingsModel.ExtendedMeditation,
        PracticeSettingsModel.ExtendedDaily,
        Boolean,
        PreparePlaybackInputs,
        > {
    override operator fun invoke(
        playbackSettings: PlaybackSettingsModel,
        norvoNex: NorvoNexModel,
        talvoVio: PracticeSettingsModel.ExtendedMeditation,
        elveLix: PracticeSettingsModel.ExtendedDaily,
        isIC3Enabled: Boolean,
        ) = PreparePlaybackInputs(
        playbackSettings,
        norvoNex,
        talvoVio,
        elveLix,
        isIC3Enabled,
    )
}
