/*
 * Room record for one file: remote and optional local track URIs, download progress and flags,
 * visibility, and update and download instants.
 */
package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant

@Entity(
    foreignKeys = [

    ]
)
data class FileEntity(
    @PrimaryKey
    val id: String,
    val remoteTrackUri: String,
    val remoteTrackUriTwo: String?,
    val localTrackUri: String?,
    val localTrackUriTwo: String?,
    val isVisible: Boolean,
    val progress: Float,
    val isDownloading: Boolean,
    val updatedAt: Instant?,
    val downloadedAt: Instant?,
    val isSmartDownload: Boolean
) {

    companion object {

        /**
         * Returns a copy with the given download instant and isVisible set to true, even when
         * downloadedAt is null; progress, isDownloading and all other fields stay as they were.
         */
        fun withDownloadedAt(fileEntity: FileEntity, downloadedAt: Instant?): FileEntity {
            return fileEntity.copy(
                downloadedAt = downloadedAt,
                isVisible = true
            )
        }
    }
}
