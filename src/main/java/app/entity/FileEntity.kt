package app.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.Instant as Timestamp

/**
 * The foreign key list is empty, so Room enforces no reference from this table to any other.
 */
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
    val updatedAt: Timestamp?,
    val downloadedAt: Timestamp?,
    val isSmartDownload: Boolean
) {

    companion object {

        /**
         * Returns a copy with the given download time and always forces isVisible to true; all
         * other fields are kept.
         */
        fun withDownloadedAt(fileEntity: FileEntity, downloadedAt: Timestamp?): FileEntity {
            return fileEntity.copy(
                downloadedAt = downloadedAt,
                isVisible = true
            )
        }
    }
}
