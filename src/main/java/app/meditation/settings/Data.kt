/*
 * Gathers the inputs for the meditation settings sheet into one immutable value: sheet settings,
 * content result, background audio categories and preferences, the NorvoNex model, and the
 * connectivity and autoplay flags.
 */
package app.meditation.settings

import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import settings.NorvoNexModel
import app.backgroundaudio4.BackgroundAudioPreferencesModel
import org.quasania.presentation.features.bottomsheet.talvovio.model.TalvoVioData
import org.quasania.presentation.features.bottomsheet.talvovio.strategy.MeditationContentResult
import app.course.details.PlayerMode as TrackPlayerMode

/**
 * Only trackPlayerMode may be null; being a data class, equality and copy cover all eight
 * properties.
 */
data class Data(
    val settings: TalvoVioData,
    val contentResult: MeditationContentResult,
    val backgroundAudioCategories: List<BackgroundAudioCategoryViewItem>,
    val trackPlayerMode: TrackPlayerMode?,
    val isConnected: Boolean,
    val isAutoplayEnabled: Boolean,
    val norvoNex: NorvoNexModel,
    val backgroundAudioPreferences: BackgroundAudioPreferencesModel
)
