/*
 * Bundles many small operations behind one function object, and its integer variant picks the work
 * done on each call. Some variants inspect a track, a result pair, a list, a callback holder or a
 * player mode, some log a throwable, and most run one SQL statement on the passed connection. The
 * database variants prepare a statement, step through its rows mapping them into author,
 * background-audio, category, detail and file entities, and close the statement in a finally block
 * before returning. Several variants share the same SQL and mapping. The write variants, which
 * clear authors, categories, details or the selection flag, change what the joined read variants
 * return afterwards.
 */
package app.database.queries

import app.cache.query.BackgroundAudioStore
import app.course.details.PlayerMode
import app.entity.AuthorCourseEntity
import app.entity.AuthorEntity2
import app.entity.AuthorForCourseEntity
import app.entity.AuthorForPackEntity
import app.entity.AuthorPackEntity
import app.entity.BackgroundAudioCategoryEntity
import app.entity.BackgroundAudioDetailsEntity
import app.entity.BackgroundAudioEntity
import app.entity.BackgroundAudioWithCategoryLocalAudioEntity
import app.entity.FileEntity
import app.log.Logger2
import app.store.CallbackHolder
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import coroutine2.TrackItem
import deprecation.DeprecationLogger
import org.quasania.presentation.playerModeManager.BackgroundAudioSettingTypeViewItem
import androidx.sqlite.SQLiteConnection as SqlConnection

// Selects which of the bundled operations invoke() performs.
class BackgroundQueryFunction(
    val variant: Int,
) : (Any?) -> Any? {

    // The store is accepted but not used.
    constructor(backgroundAudioStore: BackgroundAudioStore, variant: Int) : this(variant)

    /**
     * Returns a different type per variant: Boolean, Unit, a setting type, an Optional2, a list of
     * entities or ids, or an Int count. The adapter must match what the chosen branch casts it to,
     * and a mismatched argument throws ClassCastException at the cast before any work is done. The
     * Pair and List casts are unchecked, so their element types are checked only where an element
     * is cast.
     */
    override fun invoke(adapter: Any?): Any? = when (variant) {
        // Yields true when the item's track id is not reported deprecated, and false when it is.
        0 -> {
            val trackId = (adapter as TrackItem).trackId()
            !DeprecationLogger.isDeprecated(trackId)
        }
        // Logs the throwable and yields Unit so the branch still returns a value of the (Any?) ->
        // Any? shape; variants 2 and 6 do the same.
        1 -> {
            val ex: Throwable = adapter as Throwable
            Logger2.logError(ex)
            Unit
        }
        2 -> {
            val ex: Throwable = adapter as Throwable
            Logger2.logError(ex)
            Unit
        }
        // Only the first half of the pair is inspected and the second is ignored. The result is
        // true exactly when that Optional2 is a Success, so Empty gives false, and a first element
        // that is not an Optional2 throws.
        3 -> {
            val result = adapter as Pair<*, *>
            (result.first as Optional2<*>) is Success<*>
        }
        // A holder whose callback is null is skipped and nothing happens; otherwise the callback
        // runs synchronously inside this call, and its return value is dropped.
        4 -> {
            (adapter as CallbackHolder).callback?.invoke()
            Unit
        }
        // Falls back to General when trackPlaybackState is null or the chain otherwise produces
        // null, so every call returns some setting type.
        5 -> {
            (adapter as PlayerMode).trackPlaybackState?.backgroundAudioSettingType()
                ?: BackgroundAudioSettingTypeViewItem.General
        }
        6 -> {
            val ex: Throwable = adapter as Throwable
            Logger2.logError(ex)
            Unit
        }
        // Reads authors attached to packs, ordered by author_pack.position. The inner join drops
        // any author_pack row whose authorId has no author row, so after variant 11 empties author
        // this returns an empty list.
        7 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        SELECT \n        author_pack.authorId AS author_pack_authorId,\n        author_pack.packHash AS author_pack_packHash,\n        author_pack.type AS author_pack_type,\n        author_pack.position AS author_pack_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_pack\n        INNER JOIN author on author.id = author_pack.authorId\n        ORDER BY author_pack.position\n    "
            // Closing in finally releases the statement whether the loop finishes or a column read
            // throws, and the list is fully built before close runs.
            val statement = connection.prepare(sql)
            try {
                val records = ArrayList<AuthorForPackEntity>()
                // step() advances one row and returns false after the last, so an empty result
                // skips the loop and yields an empty list, never null.
                while (statement.step()) {
                    val authorId = statement.getString(0)
                    val packHash = statement.getString(1)
                    val type = statement.getString(2)
                    // Columns are read by position, so the four author_pack fields must stay first
                    // in the SELECT in this order. The position Long is narrowed to Int, which
                    // wraps large values: 4294967297 becomes 1.
                    val position = statement.getLong(3).toInt()
                    // Constructor order differs from column order: position, read from column 3,
                    // is passed second, ahead of packHash and type.
                    val authorPack = AuthorPackEntity(authorId, position, packHash, type)
                    // Columns 4 and 5 are author.id and author.name; by the join condition
                    // author.id equals the authorId read from column 0.
                    val id = statement.getString(4)
                    val name = statement.getString(5)
                    val author = AuthorEntity2(id, name)
                    // Each row pairs one pack link with its author, so an author linked to three
                    // packs appears three times.
                    records.add(AuthorForPackEntity(authorPack, author))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Same shape as variant 7 but over author_course, carrying courseId where variant 7
        // carries packHash; rows are ordered by author_course.position.
        8 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        SELECT \n        author_course.authorId AS author_course_authorId,\n        author_course.courseId AS author_course_courseId,\n        author_course.type AS author_course_type,\n        author_course.position AS author_course_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_course\n        INNER JOIN author on author.id = author_course.authorId\n        ORDER BY author_course.position\n    "
            val statement = connection.prepare(sql)
            try {
                val records = ArrayList<AuthorForCourseEntity>()
                while (statement.step()) {
                    val authorId = statement.getString(0)
                    val courseId = statement.getString(1)
                    val type = statement.getString(2)
                    val position = statement.getLong(3).toInt()
                    // As in variant 7, position is passed second, ahead of courseId and type.
                    val authorCourse = AuthorCourseEntity(authorId, position, courseId, type)
                    val id = statement.getString(4)
                    val name = statement.getString(5)
                    val author = AuthorEntity2(id, name)
                    records.add(AuthorForCourseEntity(authorCourse, author))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Runs the same query and row mapping as variant 7, so for the same data it returns an
        // equal list.
        9 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        SELECT \n        author_pack.authorId AS author_pack_authorId,\n        author_pack.packHash AS author_pack_packHash,\n        author_pack.type AS author_pack_type,\n        author_pack.position AS author_pack_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_pack\n        INNER JOIN author on author.id = author_pack.authorId\n        ORDER BY author_pack.position\n    "
            val statement = connection.prepare(sql)
            try {
                val records = ArrayList<AuthorForPackEntity>()
                while (statement.step()) {
                    val authorId = statement.getString(0)
                    val packHash = statement.getString(1)
                    val type = statement.getString(2)
                    val position = statement.getLong(3).toInt()
                    val authorPack = AuthorPackEntity(authorId, position, packHash, type)
                    val id = statement.getString(4)
                    val name = statement.getString(5)
                    val author = AuthorEntity2(id, name)
                    records.add(AuthorForPackEntity(authorPack, author))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Runs the same query and row mapping as variant 8.
        10 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        SELECT \n        author_course.authorId AS author_course_authorId,\n        author_course.courseId AS author_course_courseId,\n        author_course.type AS author_course_type,\n        author_course.position AS author_course_position\n    , \n        author.id AS author_id, author.name AS author_name\n     FROM author_course\n        INNER JOIN author on author.id = author_course.authorId\n        ORDER BY author_course.position\n    "
            val statement = connection.prepare(sql)
            try {
                val records = ArrayList<AuthorForCourseEntity>()
                while (statement.step()) {
                    val authorId = statement.getString(0)
                    val courseId = statement.getString(1)
                    val type = statement.getString(2)
                    val position = statement.getLong(3).toInt()
                    val authorCourse = AuthorCourseEntity(authorId, position, courseId, type)
                    val id = statement.getString(4)
                    val name = statement.getString(5)
                    val author = AuthorEntity2(id, name)
                    records.add(AuthorForCourseEntity(authorCourse, author))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Deletes every author row, with no WHERE clause. This statement leaves author_pack and
        // author_course rows in place, but the inner joins in variants 7 to 10 then match none of
        // them.
        11 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        DELETE FROM author\n    "
            val statement = connection.prepare(sql)
            try {
                // A single step executes the statement; its Boolean result is ignored because a
                // DELETE yields no rows.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Turns a list into an Optional2 of its first element. An empty list gives Empty, and so
        // does a list whose first element is null even when later elements are not; for [a, b] the
        // result is Success(a).
        12 -> {
            val list = adapter as List<*>
            val item = list.firstOrNull()
            if (item != null) Success(item) else Empty
        }
        13 -> {
            val connection = adapter as SqlConnection
            // Lists categories in ascending index order; index is backquoted because it is an SQL
            // keyword.
            val sql = "SELECT * FROM background_audios_category ORDER BY `index` ASC"
            val statement = connection.prepare(sql)
            try {
                // Positions are looked up by name because the query uses SELECT *, so a missing id
                // or index column throws here before any row is read, and extra columns do not
                // shift the mapping.
                val columnIndex = getColumnIndexOrThrow(statement, "id")
                val columnIndex2 = getColumnIndexOrThrow(statement, "index")
                val records = ArrayList<BackgroundAudioCategoryEntity>()
                while (statement.step()) {
                    val id = statement.getString(columnIndex)
                    // The category index is stored as an integer and narrowed to Int.
                    val index = statement.getLong(columnIndex2).toInt()
                    records.add(BackgroundAudioCategoryEntity(id, index))
                }
                records
            } finally {
                statement.close()
            }
        }
        14 -> {
            val connection = adapter as SqlConnection
            // Fetches the currently selected details row, where any nonzero isCurrentlySelected
            // counts as selected. LIMIT 1 means the list holds at most one entry. With several
            // selected rows, which one comes back is not fixed, since there is no ORDER BY.
            val sql = "\n        SELECT * FROM background_audios_details WHERE isCurrentlySelected != 0 LIMIT 1\n    "
            val statement = connection.prepare(sql)
            try {
                val columnIndex = getColumnIndexOrThrow(statement, "index")
                val columnIndex2 = getColumnIndexOrThrow(statement, "audioId")
                val columnIndex3 = getColumnIndexOrThrow(statement, "progress")
                val columnIndex4 = getColumnIndexOrThrow(statement, "isCurrentlySelected")
                val columnIndex5 = getColumnIndexOrThrow(statement, "category")
                val records = ArrayList<BackgroundAudioDetailsEntity>()
                while (statement.step()) {
                    val index = statement.getLong(columnIndex).toInt()
                    val audioId = statement.getString(columnIndex2)
                    // Progress is kept as a Long with no narrowing, unlike index.
                    val progress = statement.getLong(columnIndex3)
                    // The flag is stored as an integer: 0 maps to false, and any other value, such
                    // as 1 or 2, maps to true.
                    val isCurrentlySelected = statement.getLong(columnIndex4).toInt() != 0
                    val category = statement.getString(columnIndex5)
                    records.add(BackgroundAudioDetailsEntity(index, audioId, progress, isCurrentlySelected, category))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Same query and mapping as variant 13.
        15 -> {
            val connection = adapter as SqlConnection
            val sql = "SELECT * FROM background_audios_category ORDER BY `index` ASC"
            val statement = connection.prepare(sql)
            try {
                val columnIndex = getColumnIndexOrThrow(statement, "id")
                val columnIndex2 = getColumnIndexOrThrow(statement, "index")
                val records = ArrayList<BackgroundAudioCategoryEntity>()
                while (statement.step()) {
                    val id = statement.getString(columnIndex)
                    val index = statement.getLong(columnIndex2).toInt()
                    records.add(BackgroundAudioCategoryEntity(id, index))
                }
                records
            } finally {
                statement.close()
            }
        }
        16 -> {
            val connection = adapter as SqlConnection
            // Joins each background audio with its details row by audioId, its category by id and
            // its file by fileId, ordered by category index. The two inner joins drop audios
            // lacking details or a category. The left join keeps audios without a file and fills
            // the file columns with null. Audios in the same category have no defined order among
            // themselves.
            val sql = "\n       SELECT \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n     \n       FROM background_audios INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id LEFT JOIN file ON background_audios.fileId = file.id \n       ORDER BY background_audios_category.`index` \n    "
            val statement = connection.prepare(sql)
            try {
                // Columns are read by position: 0 to 5 audio, 6 to 10 details, 11 to 21 file, 22
                // and 23 category. Reordering the SELECT list would assign values to the wrong
                // fields.
                val ret = ArrayList<BackgroundAudioWithCategoryLocalAudioEntity>()
                while (statement.step()) {
                    // Only fileId, column 4, is allowed to be null here; the other audio columns
                    // are read as non-null values.
                    val backgroundAudio = BackgroundAudioEntity(
                        statement.getLong(0).toInt(),
                        statement.getString(1),
                        statement.getLong(2),
                        statement.getString(3),
                        if (statement.isNull(4)) null else statement.getString(4),
                        statement.getString(5)
                    )
                    // Details use the same integer-to-boolean rule as variant 14 for
                    // isCurrentlySelected, at column 9.
                    val backgroundAudioDetails = BackgroundAudioDetailsEntity(
                        statement.getLong(6).toInt(),
                        statement.getString(7),
                        statement.getLong(8),
                        statement.getLong(9).toInt() != 0,
                        statement.getString(10)
                    )
                    // A file counts as absent only when all eleven file columns are null, which
                    // the left join produces when fileId is null or matches no file row. For
                    // example, an audio with fileId null gets null in columns 11 to 21, so file is
                    // null. If any file column holds a value, a FileEntity is built instead.
                    val file = if (statement.isNull(11) &&
                        statement.isNull(12) &&
                        statement.isNull(13) &&
                        statement.isNull(14) &&
                        statement.isNull(15) &&
                        statement.isNull(16) &&
                        statement.isNull(17) &&
                        statement.isNull(18) &&
                        statement.isNull(19) &&
                        statement.isNull(20) &&
                        statement.isNull(21)
                    ) {
                    // The cast gives the if expression the nullable FileEntity type so both
                    // branches agree.
                    null as FileEntity?
                    } else {
                        // id and remoteTrackUri, columns 11 and 12, are read as non-null, while
                        // columns 13 to 15 keep their nulls. Progress, column 18, is read as a
                        // double narrowed to Float and passed before isDownloading, column 17. For
                        // updatedAt and downloadedAt, a null column passes null straight to
                        // InstantConverter.
                        FileEntity(
                            statement.getString(11),
                            statement.getString(12),
                            if (statement.isNull(13)) null else statement.getString(13),
                            if (statement.isNull(14)) null else statement.getString(14),
                            if (statement.isNull(15)) null else statement.getString(15),
                            statement.getLong(16).toInt() != 0,
                            statement.getDouble(18).toFloat(),
                            statement.getLong(17).toInt() != 0,
                            InstantConverter.toTimestamp(if (statement.isNull(19)) null else statement.getLong(19)),
                            InstantConverter.toTimestamp(if (statement.isNull(20)) null else statement.getLong(20)),
                            statement.getLong(21).toInt() != 0
                        )
                    }
                    // The category is rebuilt from columns 22 and 23 on every row, so each entry
                    // carries its own category object even when several share one id.
                    val backgroundAudioCategory = BackgroundAudioCategoryEntity(
                        statement.getString(22),
                        statement.getLong(23).toInt()
                    )
                    ret.add(
                        BackgroundAudioWithCategoryLocalAudioEntity(
                            backgroundAudio,
                            backgroundAudioDetails,
                            file,
                            backgroundAudioCategory
                        )
                    )
                }
                ret
            } finally {
                statement.close()
            }
        }
        // Same query and mapping as variant 14.
        17 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        SELECT * FROM background_audios_details WHERE isCurrentlySelected != 0 LIMIT 1\n    "
            val statement = connection.prepare(sql)
            try {
                val columnIndex = getColumnIndexOrThrow(statement, "index")
                val columnIndex2 = getColumnIndexOrThrow(statement, "audioId")
                val columnIndex3 = getColumnIndexOrThrow(statement, "progress")
                val columnIndex4 = getColumnIndexOrThrow(statement, "isCurrentlySelected")
                val columnIndex5 = getColumnIndexOrThrow(statement, "category")
                val records = ArrayList<BackgroundAudioDetailsEntity>()
                while (statement.step()) {
                    val index = statement.getLong(columnIndex).toInt()
                    val audioId = statement.getString(columnIndex2)
                    val progress = statement.getLong(columnIndex3)
                    val isCurrentlySelected = statement.getLong(columnIndex4).toInt() != 0
                    val category = statement.getString(columnIndex5)
                    records.add(BackgroundAudioDetailsEntity(index, audioId, progress, isCurrentlySelected, category))
                }
                records
            } finally {
                statement.close()
            }
        }
        18 -> {
            val connection = adapter as SqlConnection
            // Clears the selected flag on every details row, so variants 14 and 17 return an empty
            // list until some row is set nonzero again.
            val sql = "\n        UPDATE background_audios_details SET isCurrentlySelected = 0\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        19 -> {
            val connection = adapter as SqlConnection
            // Removes all categories. Variants 13, 15, 22 and 23 then return an empty list, and
            // the category inner joins in variants 16, 20, 25 and 28 match nothing, even though
            // background_audios rows remain.
            val sql = "\n        DELETE FROM background_audios_category\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        20 -> {
            val connection = adapter as SqlConnection
            // Returns only audio ids, ordered by their category's index. An audio whose category
            // id has no category row is left out.
            val sql = "SELECT background_audios.audioId FROM background_audios INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id ORDER BY background_audios_category.`index`"
            val statement = connection.prepare(sql)
            try {
                val ret = ArrayList<String>()
                while (statement.step()) {
                    // Column 0 is the only selected column, audioId, and is read as non-null.
                    ret.add(statement.getString(0))
                }
                ret
            } finally {
                statement.close()
            }
        }
        21 -> {
            val connection = adapter as SqlConnection
            // Deletes every details row, so the details inner join in variants 16 and 28 finds no
            // match for any audio.
            val sql = "\n        DELETE FROM background_audios_details\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Same query and mapping as variant 13.
        22 -> {
            val connection = adapter as SqlConnection
            val sql = "SELECT * FROM background_audios_category ORDER BY `index` ASC"
            val statement = connection.prepare(sql)
            try {
                val columnIndex = getColumnIndexOrThrow(statement, "id")
                val columnIndex2 = getColumnIndexOrThrow(statement, "index")
                val records = ArrayList<BackgroundAudioCategoryEntity>()
                while (statement.step()) {
                    val id = statement.getString(columnIndex)
                    val index = statement.getLong(columnIndex2).toInt()
                    records.add(BackgroundAudioCategoryEntity(id, index))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Same query and mapping as variant 13.
        23 -> {
            val connection = adapter as SqlConnection
            val sql = "SELECT * FROM background_audios_category ORDER BY `index` ASC"
            val statement = connection.prepare(sql)
            try {
                val columnIndex = getColumnIndexOrThrow(statement, "id")
                val columnIndex2 = getColumnIndexOrThrow(statement, "index")
                val records = ArrayList<BackgroundAudioCategoryEntity>()
                while (statement.step()) {
                    val id = statement.getString(columnIndex)
                    val index = statement.getLong(columnIndex2).toInt()
                    records.add(BackgroundAudioCategoryEntity(id, index))
                }
                records
            } finally {
                statement.close()
            }
        }
        // Same update as variant 18.
        24 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        UPDATE background_audios_details SET isCurrentlySelected = 0\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Same query as variant 20.
        25 -> {
            val connection = adapter as SqlConnection
            val sql = "SELECT background_audios.audioId FROM background_audios INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id ORDER BY background_audios_category.`index`"
            val statement = connection.prepare(sql)
            try {
                val ret = ArrayList<String>()
                while (statement.step()) {
                    ret.add(statement.getString(0))
                }
                ret
            } finally {
                statement.close()
            }
        }
        // Same delete as variant 21.
        26 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        DELETE FROM background_audios_details\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Same delete as variant 19.
        27 -> {
            val connection = adapter as SqlConnection
            val sql = "\n        DELETE FROM background_audios_category\n    "
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }
        // Same query and mapping as variant 16, including the all-null test that turns a missing
        // file into null.
        28 -> {
            val connection = adapter as SqlConnection
            val sql = "\n       SELECT \n        background_audios.`index` as background_audios_index, background_audios.audioId as background_audios_audioId, \n        background_audios.duration as background_audios_duration, background_audios.remoteUrl as background_audios_remoteUrl,\n        background_audios.fileId as background_audios_fileId, background_audios.category as background_audios_category\n    , \n        background_audios_details.`index` as background_audios_details_index, \n        background_audios_details.audioId as background_audios_details_audioId, \n        background_audios_details.progress as background_audios_details_progress, \n        background_audios_details.isCurrentlySelected as background_audios_details_isCurrentlySelected, \n        background_audios_details.category as background_audios_details_category\n    , \n        file.id as file_id, \n        file.remoteTrackUri as file_remoteTrackUri,\n        file.remoteTrackUriTwo as file_remoteTrackUriTwo,\n        file.localTrackUri as file_localTrackUri,\n        file.localTrackUriTwo as file_localTrackUriTwo,\n        file.isVisible as file_isVisible, \n        file.isDownloading as file_isDownloading, \n        file.progress as file_progress,\n        file.updatedAt as file_updatedAt, \n        file.downloadedAt as file_downloadedAt,\n        file.isSmartDownload as file_isSmartDownload\n    , \n        background_audios_category.id as background_audios_category_id, \n        background_audios_category.`index` as background_audios_category_index\n     \n       FROM background_audios INNER JOIN background_audios_details ON background_audios.audioId = background_audios_details.audioId INNER JOIN background_audios_category ON background_audios.category = background_audios_category.id LEFT JOIN file ON background_audios.fileId = file.id \n       ORDER BY background_audios_category.`index` \n    "
            val statement = connection.prepare(sql)
            try {
                val ret = ArrayList<BackgroundAudioWithCategoryLocalAudioEntity>()
                while (statement.step()) {
                    val backgroundAudio = BackgroundAudioEntity(
                        statement.getLong(0).toInt(),
                        statement.getString(1),
                        statement.getLong(2),
                        statement.getString(3),
                        if (statement.isNull(4)) null else statement.getString(4),
                        statement.getString(5)
                    )
                    val backgroundAudioDetails = BackgroundAudioDetailsEntity(
                        statement.getLong(6).toInt(),
                        statement.getString(7),
                        statement.getLong(8),
                        statement.getLong(9).toInt() != 0,
                        statement.getString(10)
                    )
                    val file = if (statement.isNull(11) &&
                        statement.isNull(12) &&
                        statement.isNull(13) &&
                        statement.isNull(14) &&
                        statement.isNull(15) &&
                        statement.isNull(16) &&
                        statement.isNull(17) &&
                        statement.isNull(18) &&
                        statement.isNull(19) &&
                        statement.isNull(20) &&
                        statement.isNull(21)
                    ) {
                    null as FileEntity?
                    } else {
                        FileEntity(
                            statement.getString(11),
                            statement.getString(12),
                            if (statement.isNull(13)) null else statement.getString(13),
                            if (statement.isNull(14)) null else statement.getString(14),
                            if (statement.isNull(15)) null else statement.getString(15),
                            statement.getLong(16).toInt() != 0,
                            statement.getDouble(18).toFloat(),
                            statement.getLong(17).toInt() != 0,
                            InstantConverter.toTimestamp(if (statement.isNull(19)) null else statement.getLong(19)),
                            InstantConverter.toTimestamp(if (statement.isNull(20)) null else statement.getLong(20)),
                            statement.getLong(21).toInt() != 0
                        )
                    }
                    val backgroundAudioCategory = BackgroundAudioCategoryEntity(
                        statement.getString(22),
                        statement.getLong(23).toInt()
                    )
                    ret.add(
                        BackgroundAudioWithCategoryLocalAudioEntity(
                            backgroundAudio,
                            backgroundAudioDetails,
                            file,
                            backgroundAudioCategory
                        )
                    )
                }
                ret
            } finally {
                statement.close()
            }
        }
        else -> {
            // Any variant not matched above, including negative numbers, counts the rows in
            // backup_daily_course.
            val connection = adapter as SqlConnection
            val statement = connection.prepare("SELECT COUNT(*) FROM backup_daily_course")
            try {
                // COUNT(*) always yields one row, so the 0 fallback applies only if step returns
                // false. The Long count is narrowed to Int.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
    }
}
