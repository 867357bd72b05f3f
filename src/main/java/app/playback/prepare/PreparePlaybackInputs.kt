package app.playback.prepare

import org.quasania.android.domain.home.interactor.practicesettings.PracticeSettingsModel
import settings.NorvoNexModel
import app.backgroundaudio4.PlaybackSettingsModel

/**
 * Holds the combined settings for one preparation; norvoNex is carried but not read by
 * the queue branch of PreparePlaybackFunction.
 */
data class PreparePlaybackInputs(
    val playbackSettings: PlaybackSettingsModel,
    val norvoNex: NorvoNexModel,
    val talvoVio: PracticeSettingsModel.ExtendedMeditation,
    val elveLix: PracticeSettingsModel.ExtendedDaily,
    val isIC3Enabled: Boolean,
)
