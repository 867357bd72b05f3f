/*
 * A record for a course item with a required remote track URI, an optional second remote track and
 * local copies of both, plus progress, visibility, timestamps and a smart-download flag. The file
 * names for local copies are built from the id and the extension of the matching remote URI.
 * copyWithSmartDownload duplicates every field and replaces only the flag.
 */
package app.course3

import java.net.URI
import kotlinx.datetime.Instant

data class ItemSummaryEntity(
    val id: String,
    val remoteTrackUri: URI,
    val localTrackUri: URI?,

    val remoteTrackUriTwo: URI?,
    val localTrackUriTwo: URI?,

    val progress: Float = 0f,
    val isVisible: Boolean = true,
    val updatedAt: Instant? = null,
    val downloadedAt: Instant? = null,
    val isSmartDownload: Boolean = false
) {

    /**
     * The extension always comes from remoteTrackUri, even for the second-track naming case; with
     * id "7", path "/a/b.mp3" and a second remote URI set, the result is "course_7_daily_10.mp3".
     */
    fun getLocalFileName(): String {
        val extension = getFileExtension(remoteTrackUri)
        // An id containing "background_audio" takes precedence, so such an item keeps its bare id
        // even when a second track exists.
        return if (id.contains("background_audio")) {
            "$id.$extension"
        } else if (hasRemoteTrackUriTwo()) {
            "course_${id}_daily_10.$extension"
        } else {
            "course_$id.$extension"
        }
    }

    fun getDailyTwoFileName(): String? {
        if (!hasRemoteTrackUriTwo()) {
            return null
        }
        // The early return above guarantees the second URI is non-null here.
        val extension = getFileExtension(remoteTrackUriTwo!!)
        return "course_${id}_daily_20.$extension"
    }

    fun hasRemoteTrackUriTwo() = remoteTrackUriTwo != null

    override fun toString(): String =
        "FileDataModel(id=$id, remoteTrackUri=$remoteTrackUri, localTrackUri=$localTrackUri, " +
            "remoteTrackUriTwo=$remoteTrackUriTwo, localTrackUriTwo=$localTrackUriTwo, progress=$progress, " +
            "isVisible=$isVisible, updatedAt=$updatedAt, downloadedAt=$downloadedAt, isSmartDownload=$isSmartDownload)"

    companion object {
        /**
         * Takes the text after the last dot of the final path segment, so "/x/a.b/c" yields null
         * and "/x/t.mp3" yields "mp3"; a null result is printed as "null" by the string templates
         * that use it.
         */
        private fun getFileExtension(uri: URI): String? {
            val path = uri.path
            val lastForwardSlashIndex = path.lastIndexOf('/')
            val fileName = path.substring(lastForwardSlashIndex + 1)
            val dotIndex = fileName.lastIndexOf('.')
            return if (dotIndex >= 0) {
                fileName.substring(dotIndex + 1)
            } else {
                null
            }
        }

        /**
         * Same result as the data class copy with only isSmartDownload changed.
         */
        fun copyWithSmartDownload(fileDataModel: ItemSummaryEntity, isSmartDownload: Boolean): ItemSummaryEntity {

            return ItemSummaryEntity(
                id = fileDataModel.id,
                remoteTrackUri = fileDataModel.remoteTrackUri,
                localTrackUri = fileDataModel.localTrackUri,
                remoteTrackUriTwo = fileDataModel.remoteTrackUriTwo,
                localTrackUriTwo = fileDataModel.localTrackUriTwo,
                progress = fileDataModel.progress,
                isVisible = fileDataModel.isVisible,
                updatedAt = fileDataModel.updatedAt,
                downloadedAt = fileDataModel.downloadedAt,
                isSmartDownload = isSmartDownload
            )

        }

    }

}
