/*
 * Settings of one tab (General or Practice): enabled flags, volume as an integer percentage, the
 * chosen category, and the current audio with its playlist.
 */
package backgroundaudio2

import android.net.Uri
import app.backgroundaudio5.BackgroundAudioCategoryViewItem

data class BackgroundAudioTypeSettingsViewItem(
    val isBackgroundAudioEnabled: Boolean,
    val volume: Int,
    val isVolumeEnabled: Boolean,

    val selectedCategory: BackgroundAudioCategoryViewItem,
    val selectedAudioUri: Uri?,

    val categories: List<BackgroundAudioCategoryViewItem>,

    /***
     * A playback defines a sound and its playback progress and duration
     */
    val currentBackgroundAudio: BackgroundAudioPlaybackViewItem,
    val playlist: List<BackgroundAudioPlaybackViewItem>,

    val isBackupAudio: Boolean,
    val isMutedForEmbeddedMusicTrack: Boolean,
) {

    companion object {
        /**
         * Disabled, silent and set to the OFF category. The playlist holds one EMPTY entry rather
         * than being empty. categories and selectedAudioUri keep these values after
         * BackgroundAudioPreferencesMapper.toViewModel, which does not set them.
         */
        val DEFAULT = BackgroundAudioTypeSettingsViewItem(
            isBackgroundAudioEnabled = false,
            volume = 0,
            isVolumeEnabled = false,
            selectedCategory = BackgroundAudioCategoryViewItem.OFF,
            selectedAudioUri = null,
            categories = emptyList(),
            currentBackgroundAudio = BackgroundAudioPlaybackViewItem.EMPTY,
            playlist = listOf(BackgroundAudioPlaybackViewItem.EMPTY),
            isBackupAudio = false,
            isMutedForEmbeddedMusicTrack = false,
        )
    }
}
