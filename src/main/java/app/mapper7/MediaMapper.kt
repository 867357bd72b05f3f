/*
 * Converts between a track summary that holds URI fields and a FileEntity that holds the same
 * values as strings. toEntity turns each URI into text and leaves null optional URIs as null.
 * toModel parses each string back with URI.create, which throws IllegalArgumentException on
 * malformed text.
 */
package app.mapper7

import app.mapping5.DataMapper as EntityMapper2
import app.entity.FileEntity
import app.course3.ItemSummaryEntity
import java.net.URI

class MediaMapper : EntityMapper2<ItemSummaryEntity, FileEntity> {
    override fun toEntity(model: ItemSummaryEntity): FileEntity {
        return model.run {
            // Stored entries are always written as visible and without an error flag.
            FileEntity(
                id,
                remoteTrackUri.toString(),
                remoteTrackUriTwo?.toString(),
                localTrackUri?.toString(),
                localTrackUriTwo?.toString(),
                isVisible = true,
                progress,
                isDownloading = false,
                updatedAt = updatedAt,
                downloadedAt = downloadedAt,
                isSmartDownload = isSmartDownload
            )
        }
    }

    override fun toModel(entity: FileEntity): ItemSummaryEntity {
        return entity.run {
            // remoteTrackUri is parsed without a null check, while the three optional URIs are
            // parsed only when present. Here localTrackUri comes before remoteTrackUriTwo, the
            // reverse of the entity's order. isDownloading is not read back.
            ItemSummaryEntity(
                id,
                URI.create(remoteTrackUri),
                localTrackUri?.let { URI.create(it) },
                remoteTrackUriTwo?.let { URI.create(it) },
                localTrackUriTwo?.let { URI.create(it) },
                progress,
                isVisible,
                updatedAt = updatedAt,
                downloadedAt = downloadedAt,
                isSmartDownload = isSmartDownload
            )
        }
    }
}
