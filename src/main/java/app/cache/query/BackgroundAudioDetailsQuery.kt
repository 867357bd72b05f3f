/*
 * Loads every joined row for one background audio id and turns each row into a
 * BackgroundAudioWithCategoryLocalAudioEntity. invoke prepares one SELECT that inner-joins the
 * audio with its details row and its category and left-joins its file, binds the id, then steps
 * through the result reading columns by fixed position. Because those joins are inner, an audio
 * lacking a details or category row yields nothing, while a missing file only leaves the file part
 * null.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.entity.FileEntity

/**
 * Takes the SQLiteConnection as its argument, so the caller supplies the connection the read runs
 * on; contentLists provides the converter used for the two file timestamps.
 */
class BackgroundAudioDetailsQuery(
    val audioId: String,
    val contentLists: ContentLists,
    // Every variant runs the same query
    val variant: Int
) : Function1<SQLiteConnection, List<BackgroundAudioWithCategoryLocalAudioEntity>> {
    override fun invoke(connection: SQLiteConnection): List<BackgroundAudioWithCategoryLocalAudioEntity> {
        // The aliases fix the read order: columns 0–5 are audio, 6–10 details, 11–21 file, 22–23
        // category; every getter below depends on this order, so adding or moving a selected
        // column shifts all later indexes.
        val prepare = connection.prepare("\n       SELECT \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n    \n       FROM background_audios INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id LEFT JOIN file ON background_audios.fileId = file.id\n       WHERE background_audios_details.audioId = ?\n    ")
        try {
            // Binds the single placeholder, which filters on details.audioId; since the join
            // equates it with background_audios.audioId, both ids in each row equal audioId.
            prepare.bindText(1, this.audioId)
            val arrayList = ArrayList<BackgroundAudioWithCategoryLocalAudioEntity>()
            // Each step yields one joined row; an id with no match returns an empty list.
            while (prepare.step()) {
                // The index comes back as a long and is narrowed to Int; fileId in column 4 is the
                // only audio column read with a null check.
                val backgroundAudioEntity =
                    BackgroundAudioEntity(
                        prepare.getLong(0).toInt(),
                        prepare.getText(1),
                        prepare.getLong(2),
                        prepare.getText(3),
                        if (prepare.isNull(4)) null else prepare.getText(4), prepare.getText(5)
                    )
                // isCurrentlySelected is stored as an integer, so any nonzero value becomes true,
                // for example 1 gives true and 0 gives false.
                val backgroundAudioDetailsEntity =
                    BackgroundAudioDetailsEntity(
                        prepare.getLong(6).toInt(),
                        prepare.getText(7),
                        prepare.getLong(8),
                        prepare.getLong(9).toInt() != 0, prepare.getText(10)
                    )

                // The file columns are all null when the LEFT JOIN finds no file
                val localAudioEntity =
                    if (prepare.isNull(11) && prepare.isNull(12) && prepare.isNull(13) && prepare.isNull(14) &&
                        prepare.isNull(15) && prepare.isNull(16) && prepare.isNull(17) && prepare.isNull(18) &&
                        prepare.isNull(19) && prepare.isNull(20) && prepare.isNull(21)
                    ) null else FileEntity(
                        prepare.getText(11),
                        prepare.getText(12),
                        if (prepare.isNull(13)) null else prepare.getText(13),
                        if (prepare.isNull(14)) null else prepare.getText(14),
                        if (prepare.isNull(15)) null else prepare.getText(15),
                        prepare.getLong(16).toInt() != 0,
                        prepare.getDouble(18).toFloat(),
                        prepare.getLong(17).toInt() != 0,
                        this.contentLists.writer.fromEpochMillis(
                            if (prepare.isNull(19)) null else prepare.getLong(19)
                        ),
                        this.contentLists.writer.fromEpochMillis(
                            if (prepare.isNull(20)) null else prepare.getLong(20)
                        ),
                        prepare.getLong(21).toInt() != 0
                    )

                // Category columns come from an inner join, so they are read without null checks.
                val backgroundAudioCategoryEntity =
                    BackgroundAudioCategoryEntity(prepare.getText(22), prepare.getLong(23).toInt())
                arrayList.add(
                    BackgroundAudioWithCategoryLocalAudioEntity(
                        backgroundAudioEntity,
                        backgroundAudioDetailsEntity,
                        localAudioEntity,
                        backgroundAudioCategoryEntity
                    )
                )

            }
            return arrayList
        } finally {
            // Closing in finally releases the statement even when a getter or constructor throws
            // partway through the rows.
            prepare.close()
        }
    }
}
