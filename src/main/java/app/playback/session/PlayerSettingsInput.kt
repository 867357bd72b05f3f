/*
 * Data holds one snapshot of the settings streams. ::Data is the combiner in
 * PlayerSettingsViewModel, so its parameter order must match that combineLatest source order.
 */
package app.playback.session

import settings.NorvoNexModel
import app.sleep.model.SleepTimer as ZenleLorTimerOption
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import app.course.details.PlayerMode as TrackPlayerMode

data class Data(
    val sleepTimer: ZenleLorTimerOption,
    val isGeneralAutoplayEnabled: Boolean,
    val isReflectionsAutoplayEnabled: Boolean,
    val norvoNex: NorvoNexModel,
    val trackPlayerMode: TrackPlayerMode?,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel,
)
