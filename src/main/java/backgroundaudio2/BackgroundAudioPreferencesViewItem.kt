/*
 * Holds the full background-audio settings screen state: both tabs, which tab is selected,
 * per-category playback progress and audio previews.
 */
package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioModel
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem

data class BackgroundAudioPreferencesViewItem(
    val selectedType: BackgroundAudioSettingTypeViewItem,
    val general: BackgroundAudioTypeSettingsViewItem,
    val practice: BackgroundAudioTypeSettingsViewItem,

    val backgroundAudiosProgressForEachCategory: Map<String, BackgroundAudioPlaybackViewItem>,
    val audioPreviews: Map<BackgroundAudioModel, AudioPreviewState>,
) {
    fun getSelectedTab(): BackgroundAudioTypeSettingsViewItem {
        // Because this when is an expression, General and Practice must cover every value of the
        // selection type, and a new value needs a new branch here.
        return when (selectedType) {
            BackgroundAudioSettingTypeViewItem.General -> general
            BackgroundAudioSettingTypeViewItem.Practice -> practice
        }
    }

    companion object {
        /**
         * Both tabs start from the same default, and both maps start empty.
         */
        val DEFAULT = BackgroundAudioPreferencesViewItem(
            selectedType = BackgroundAudioSettingTypeViewItem.General,
            general = BackgroundAudioTypeSettingsViewItem.DEFAULT,
            practice = BackgroundAudioTypeSettingsViewItem.DEFAULT,
            backgroundAudiosProgressForEachCategory = emptyMap(),
            audioPreviews = emptyMap(),
        )
    }
}
