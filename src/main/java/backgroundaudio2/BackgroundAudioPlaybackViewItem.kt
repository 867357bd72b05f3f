/*
 * View-side state of one background audio: list index, progress and duration, file location,
 * download flag and category id.
 */
package backgroundaudio2

import app.backgroundaudio4.BackgroundAudioCategory
import java.net.URI

data class BackgroundAudioPlaybackViewItem(
    val index: Int,
    val progressInMillis: Long,
    val duration: Long,
    val path: URI,
    val fileId: String?,
    val isDownloaded: Boolean,
    val category: String,
) {
    companion object {
        /**
         * Placeholder used by the settings DEFAULT for the current audio and for the single
         * playlist entry.
         */
        val EMPTY = BackgroundAudioPlaybackViewItem(
            index = 0,
            progressInMillis = 0L,
            duration = 0L,
            path = URI.create(""),
            fileId = null,
            isDownloaded = false,
            category = BackgroundAudioCategory.MUSIC.id,
        )
    }
}
