/*
 * Describes one background audio track: its place in a list, progress in milliseconds, duration,
 * location as a URI, an optional file id, whether it is downloaded, and its category as a plain id
 * string. DEFAULT is the placeholder that the other models' defaults build on.
 */
package app.backgroundaudio4

import java.net.URI

data class BackgroundAudioModel(
    val index: Int,
    val progressInMillis: Long,
    val duration: Long,
    val path: URI,
    val fileId: String?,
    val isDownloaded: Boolean,
    val category: String
) {
    override fun toString(): String {
        return "BackgroundAudioModel(" +
                "index=$index, " +
                "progressInMillis=$progressInMillis, " +
                "duration=$duration, " +
                "path=$path, " +
                "fileId=$fileId, " +
                "isDownloaded=$isDownloaded, " +
                "category=$category" +
                ")"
    }

    companion object {
        /**
         * Has no file id, zero progress and duration, and is not downloaded; its category string
         * comes from MUSIC.id, so it is "music".
         */
        val DEFAULT = BackgroundAudioModel(
            index = 0,
            progressInMillis = 0L,
            duration = 0L,
            path = URI.create(""),
            fileId = null,
            isDownloaded = false,
            category = BackgroundAudioCategory.MUSIC.id
        )
    }
}
