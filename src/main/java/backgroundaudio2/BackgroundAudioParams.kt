package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import app.backgroundaudio5.BackgroundAudioCategoryViewItem
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

/**
 * Screen input. The selected type here is separate from backgroundAudioPreferences.selectedType,
 * and the two are not linked by this class.
 */
data class Params(
    val backgroundAudioCategories: List<BackgroundAudioCategoryViewItem>,
    /**
     * - includes selected Category [selectedType]
     * - [backgroundAudiosProgressForEachCategory]: Map of background audio progress for each category (category id, playback)
     * */
    val backgroundAudioPreferences: BackgroundAudioPreferencesViewItem,
    /**
     * Defines what settings were selected: General, Practice
     * */
    val selectedType: BackgroundAudioSettingTypeViewItem,
    val audiosPreview: Map<BackgroundAudioModel, AudioPreviewState?>,
    /**
     * for background audio embedded in the course
     * */
    val isCourseWithEmbeddedBackgroundAudio: Boolean,
)
