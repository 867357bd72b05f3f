/*
 * Runs one of a fixed set of SQLite reads, counts, deletes and updates on a connection passed in
 * at call time, with the statement chosen by the integer fixed at construction. An instance is a
 * function from connection to Any?. invoke matches queryIndex and calls one private method. That
 * method prepares its SQL, binds any parameter, resolves column indices by name, steps through the
 * rows building entities, and closes the statement in a finally block. queryIndex is the only
 * state, and each call opens and closes its own statement, so repeated calls on one instance are
 * independent of each other.
 */
package app.cache.query

import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection
import app.entity.CollectionEntity
import app.entity.CollectionItemEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramPartEntity
import app.entity.ProgramPartRecommendedContentEntity
import app.entity.ProgramUnitEntity
import app.entity.ProgramUnitItemEntity
import app.entity.QuoteDetailsEntityData
import androidx.room.util.getColumnIndexOrThrow

/**
 * Each instance is bound to one query by queryIndex, a val that never changes, so every invoke on
 * it runs the same statement. The declared result is Any? because the branches return different
 * types. Callers must cast to the type of the method their index selects: index 0 yields
 * List<CourseViewEntity>, index 13 yields Int?, index 16 yields Int, and the DELETE and UPDATE
 * indices yield Unit.
 */
@Suppress("LongParameterList", "LargeClass")
class ContentQueries(
    val queryIndex: Int,
) : (SqlConnection) -> Any? {

    // The DAO argument is accepted but not used.
    constructor(dao: ContentDao, queryIndex: Int) : this(queryIndex)

    /**
     * Returns a list holding at most one quote, picked by ORDER BY RANDOM() LIMIT 1, or an empty
     * list when the quote table has no rows. The inner SELECT flattens each quote with its author
     * name, reader name, course title and primary pack. Every join is LEFT, so a quote with no
     * matching author, reader, course or pack still appears. In that case only the joined columns
     * come back NULL.
     */
    private fun loadRandomQuote(input: SqlConnection): List<QuoteDetailsEntityData> {
        val connection = input
        // author is joined twice under two aliases, once on authorId and once on readerId. The
        // aliases authorName and readerName keep the two name columns apart, and the index lookups
        // for those names below depend on them. The isPrimaryPack = 1 test sits in the ON clause
        // rather than in WHERE. So a course with no primary pack keeps its quote row, and only
        // packName and packId become NULL.
        val sql = "\n        SELECT * FROM (\n        SELECT quote.id, quote.authorId, quote.readerId, quote.text, quote.imageUri, quote.imagePosition, quote.courseId, quote.quoteType,\n        quote.notificationDate as notificationDate, author.name as authorName, reader.name as readerName, pack.title as packName, pack.id as packId,\n        course.title as courseTitle\n        FROM quote as quote\n        LEFT JOIN author as author ON quote.authorId = author.id\n        LEFT JOIN author as reader ON quote.readerId = reader.id\n        LEFT JOIN course as course on quote.courseId = course.id\n        LEFT JOIN pack_course as packCourse on course.id = packCourse.courseId AND packCourse.isPrimaryPack = 1\n        LEFT JOIN pack as pack on packCourse.packId = pack.id\n    )\n        ORDER BY RANDOM()\n        LIMIT 1\n    "
        // The statement is prepared outside the try block. If prepare itself throws, there is
        // nothing to close. Any failure after it, including a missing column in the lookups below,
        // still reaches the finally that closes the statement.
        val statement = connection.prepare(sql)
        // The list is created before the try so it can be returned after the finally block has
        // run. The caller receives it typed as a read-only List.
        val list = mutableListOf<QuoteDetailsEntityData>()
        try {
            // Column positions are looked up by name once, before the row loop, and reused for
            // every row. getColumnIndexOrThrow throws when a name is absent from the result set.
            // Renaming a selected column or alias therefore has to be matched in these lookups, or
            // the method fails before reading any row.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val authorIdIndex = getColumnIndexOrThrow(statement, "authorId")
            val readerIdIndex = getColumnIndexOrThrow(statement, "readerId")
            val textIndex = getColumnIndexOrThrow(statement, "text")
            val imageUriIndex = getColumnIndexOrThrow(statement, "imageUri")
            val imagePositionIndex = getColumnIndexOrThrow(statement, "imagePosition")
            val courseIdIndex = getColumnIndexOrThrow(statement, "courseId")
            val quoteTypeIndex = getColumnIndexOrThrow(statement, "quoteType")
            val notificationDateIndex = getColumnIndexOrThrow(statement, "notificationDate")
            val authorNameIndex = getColumnIndexOrThrow(statement, "authorName")
            val readerNameIndex = getColumnIndexOrThrow(statement, "readerName")
            val packNameIndex = getColumnIndexOrThrow(statement, "packName")
            val packIdIndex = getColumnIndexOrThrow(statement, "packId")
            val courseTitleIndex = getColumnIndexOrThrow(statement, "courseTitle")
            // step() advances to the next result row and returns false once the rows are
            // exhausted. With LIMIT 1 the loop body runs at most once.
            while (statement.step()) {
                // id and text are read with getText without an isNull check. imagePosition and
                // quoteType go straight to the ContentDao converters, also without a check. Every
                // other column is tested with isNull first and becomes null when NULL.
                // notificationDate is stored as a long and handed to
                // InstantConverter.dateTimeFromMillis, which receives null when the column is
                // NULL.
                list += QuoteDetailsEntityData(
                    id = statement.getText(idIndex),
                    authorId = if (statement.isNull(authorIdIndex)) null else statement.getText(authorIdIndex),
                    readerId = if (statement.isNull(readerIdIndex)) null else statement.getText(
                        readerIdIndex
                    ),
                    text = statement.getText(textIndex),
                    imageUri = if (statement.isNull(imageUriIndex)) null else statement.getText(
                        imageUriIndex
                    ),
                    imagePosition = ContentDao.toAlignment(statement.getText(imagePositionIndex)),
                    courseId = if (statement.isNull(courseIdIndex)) null else statement.getText(
                        courseIdIndex
                    ),
                    quoteType = ContentDao.toLinkTarget(statement.getText(quoteTypeIndex)),
                    notificationDate = InstantConverter.dateTimeFromMillis(
                        if (statement.isNull(notificationDateIndex)) null else statement.getLong(notificationDateIndex)
                    ),
                    authorName = if (statement.isNull(authorNameIndex)) null else statement.getText(
                        authorNameIndex
                    ),
                    readerName = if (statement.isNull(readerNameIndex)) null else statement.getText(
                        readerNameIndex
                    ),
                    packName = if (statement.isNull(packNameIndex)) null else statement.getText(
                        packNameIndex
                    ),
                    packId = if (statement.isNull(packIdIndex)) null else statement.getText(
                        packIdIndex
                    ),
                    courseTitle = if (statement.isNull(courseTitleIndex)) null else statement.getText(
                        courseTitleIndex
                    ),
                )
            }
        } finally {
            // Closing in finally releases the statement whether the loop ends normally or a getter
            // or converter throws part way through. In the throwing case the rows already
            // collected are discarded, because the exception propagates and the list is never
            // returned.
            statement.close()
        }
        // When no row matched, the result is an empty list, not null.
        return list
    }

    /**
     * Removes every row of the tag table. There is no WHERE clause and no return value, so invoke
     * yields Unit for the index that selects this method.
     */
    private fun deleteTags(input: SqlConnection) {
        val connection = input
        val sql = "DELETE FROM tag"
        val statement = connection.prepare(sql)
        try {
            // A single step() executes the whole DELETE. Its false return means only that no
            // result row exists, which a DELETE never produces, so it is ignored.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Empties playback_history in one statement. This removes the rows that countPlaybackHistory
     * counts and that the second half of queryUnsyncedDurationSeconds sums, including rows whose
     * isSynchronized is still 0.
     */
    private fun deletePlaybackHistoryList(input: SqlConnection) {
        val connection = input
        val sql = "DELETE FROM playback_history"
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Loads every program_unit_item ordered by programUnitId and then position. All items of one
     * unit therefore come out as one contiguous run in position order. Example: stored rows (u2,
     * 0), (u1, 1), (u1, 0) come back as (u1, 0), (u1, 1), (u2, 0).
     */
    private fun loadProgramUnitItems(input: SqlConnection): List<ProgramUnitItemEntity> {
        val connection = input
        val sql = "SELECT * FROM program_unit_item ORDER BY programUnitId ASC, position ASC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramUnitItemEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val programUnitIdIndex = getColumnIndexOrThrow(statement, "programUnitId")
            val hashIndex = getColumnIndexOrThrow(statement, "hash")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            while (statement.step()) {
                // type is the only converted field here that may be null. A NULL type yields null
                // without calling ContentDao.toItemKind, so that converter only receives non-null
                // text from this method. position is read as a 64-bit long and narrowed with
                // toInt(), which keeps the low 32 bits. A stored 4294967297 would therefore become
                // 1.
                list += ProgramUnitItemEntity(
                    id = statement.getText(idIndex),
                    programUnitId = statement.getText(programUnitIdIndex),
                    hash = statement.getText(hashIndex),
                    type = if (statement.isNull(typeIndex)) null else ContentDao.toItemKind(statement.getText(typeIndex)),
                    position = statement.getLong(positionIndex).toInt(),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads all program_completion_screen rows. There is no ORDER BY, so the order is whatever
     * SQLite returns. The rows are not filtered by owner, so every screen for every owner comes
     * back in one list.
     */
    private fun loadProgramCompletionScreens(input: SqlConnection): List<ProgramCompletionScreenEntity> {
        val connection = input
        val sql = "SELECT * FROM program_completion_screen"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramCompletionScreenEntity>()
        try {
            val ownerIdIndex = getColumnIndexOrThrow(statement, "ownerId")
            val ownerTypeIndex = getColumnIndexOrThrow(statement, "ownerType")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val labelIndex = getColumnIndexOrThrow(statement, "label")
            val contentIdsIndex = getColumnIndexOrThrow(statement, "contentIds")
            while (statement.step()) {
                // ownerType is passed to ContentDao.toCourseLevel without an isNull check. title,
                // description, label and contentIds map NULL to null. contentIds is returned as
                // the raw stored text, and nothing in this method splits or parses it.
                list += ProgramCompletionScreenEntity(
                    ownerId = statement.getText(ownerIdIndex),
                    ownerType = ContentDao.toCourseLevel(statement.getText(ownerTypeIndex)),
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    label = if (statement.isNull(labelIndex)) null else statement.getText(labelIndex),
                    contentIds = if (statement.isNull(contentIdsIndex)) null else statement.getText(
                        contentIdsIndex
                    ),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Returns up to four file rows that are visible, not downloading and have no localTrackUri.
     * The INNER JOIN keeps only files whose id equals some course id. A file row with no matching
     * course is therefore never returned, even when it passes the WHERE filter. There is no ORDER
     * BY, so when more than four rows qualify, which four come back is left to SQLite.
     */
    private fun loadFilesToDownload(input: SqlConnection): List<FileEntity> {
        val connection = input
        val sql = "\n            SELECT file.* FROM file as file\n            INNER JOIN course as course ON course.id = file.id\n            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL\n            LIMIT ?\n    "
        val statement = connection.prepare(sql)
        // The limit is a local constant bound to the single ? placeholder rather than written into
        // the SQL text. Changing it to 10 would make the method return up to ten rows.
        val CourseViewEntityLoadFilesToDownloadLimit = 4L
        val list = mutableListOf<FileEntity>()
        try {
            // Parameter indices are 1-based, so 1 addresses the LIMIT placeholder. The bind has to
            // come before the first step(), which is why it precedes the column lookups and the
            // loop.
            statement.bindLong(1, CourseViewEntityLoadFilesToDownloadLimit)
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleIndex = getColumnIndexOrThrow(statement, "isVisible")
            val progressIndex = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingIndex = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadIndex = getColumnIndexOrThrow(statement, "isSmartDownload")
            while (statement.step()) {
                // Flag columns are stored as integers, and any non-zero value counts as true, so 1
                // and 2 both give true. progress is read as a double and narrowed to Float.
                // updatedAt and downloadedAt pass null to InstantConverter.fromMillis when the
                // column is NULL, as they would for a file never downloaded. Otherwise they pass
                // the stored long.
                list += FileEntity(
                    id = statement.getText(idIndex),
                    remoteTrackUri = statement.getText(remoteTrackUriIndex),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    isVisible = statement.getLong(isVisibleIndex).toInt() != 0,
                    progress = statement.getDouble(progressIndex).toFloat(),
                    isDownloading = statement.getLong(isDownloadingIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                downloadedAtIndex
                            )
                        ) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownload = statement.getLong(isSmartDownloadIndex).toInt() != 0,
                )
            }
        } finally {
            // The statement is released here on both normal and exceptional exit, so the bound
            // limit does not outlive the call.
            statement.close()
        }
        return list
    }

    /**
     * Loads every file flagged isSmartDownload = 1 and isVisible = 1, with no limit, order or
     * join. Unlike loadFilesToDownload, a file row with no matching course row is still returned,
     * and rows that already have a localTrackUri or are downloading are included.
     */
    private fun loadSmartDownloads(input: SqlConnection): List<FileEntity> {
        val connection = input
        val sql = "\n            SELECT * FROM file \n            WHERE isSmartDownload = 1 \n            AND isVisible = 1 \n        "
        val statement = connection.prepare(sql)
        val list = mutableListOf<FileEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleIndex = getColumnIndexOrThrow(statement, "isVisible")
            val progressIndex = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingIndex = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadIndex = getColumnIndexOrThrow(statement, "isSmartDownload")
            while (statement.step()) {
                // The mapping from row to FileEntity matches loadFilesToDownload field for field.
                // A column added to or removed from FileEntity has to be changed in both methods.
                list += FileEntity(
                    id = statement.getText(idIndex),
                    remoteTrackUri = statement.getText(remoteTrackUriIndex),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    isVisible = statement.getLong(isVisibleIndex).toInt() != 0,
                    progress = statement.getDouble(progressIndex).toFloat(),
                    isDownloading = statement.getLong(isDownloadingIndex).toInt() != 0,
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(downloadedAtIndex)) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownload = statement.getLong(isSmartDownloadIndex).toInt() != 0,
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Clears backup_daily_course entirely with one DELETE step and returns nothing.
     */
    private fun deleteBackupDailyCourses(input: SqlConnection) {
        val connection = input
        val sql = "DELETE FROM backup_daily_course"
        val statement = connection.prepare(sql)
        try {
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Counts playback_history rows that are either of type 'selftimer' or belong to an existing
     * course that is not ephemeral and whose courseType is not 'sleep_talk'. The LEFT JOIN keeps
     * rows without a course, but for those only the selftimer test can pass, because course.id IS
     * NOT NULL fails. Example: a selftimer row with no course, a row for an ordinary course, and a
     * row for a sleep_talk course give 2.
     */
    private fun countPlaybackHistoryValue(input: SqlConnection): Int {
        val connection = input
        // A course with a NULL courseType is also excluded. For it, courseType != 'sleep_talk'
        // evaluates to NULL rather than true, so the AND chain fails.
        val sql = "\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    "
        val statement = connection.prepare(sql)
        try {
            // COUNT(*) without GROUP BY produces exactly one row, so step() returns true here. The
            // 0 covers only the case where no row comes back. The count is narrowed to Int with
            // toInt().
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Sums seconds from two sources joined with UNION ALL. The first is durationSeconds of
     * user_progress rows with isUserRefetched = 0 whose id matches a course of type meditation,
     * contemplation, exercise or timer, or equals 'SELFTIMER'. The second is totalDurationSeconds
     * of playback_history rows with isSynchronized = 0 for meditation courses. UNION ALL keeps
     * equal rows from both halves instead of merging them. Example: progress rows of 300 and 600
     * seconds plus one unsynced playback row of 120 give 1020.
     */
    private fun queryUnsyncedDurationSeconds(input: SqlConnection): Int? {
        val connection = input
        // The outer SUM reads only totalDurationSeconds. The two branches still have to select the
        // same number of columns for UNION ALL, which is why the first fills courseId,
        // partialCourseId and type with NULL. COALESCE turns the SUM over zero rows, which is
        // NULL, into 0. In the playback branch, the test on course.courseType drops rows whose
        // course is missing, since NULL == 'meditation' is not true.
        val sql = "\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    "
        val statement = connection.prepare(sql)
        try {
            // The result is null only if no row comes back or the column is NULL. An aggregate
            // without GROUP BY always returns one row, and COALESCE removes the NULL, so nothing
            // unsynced gives 0. toInt() keeps the low 32 bits, so a total above Int.MAX_VALUE
            // (2147483647 seconds) would wrap to a negative number.
            return if (statement.step()) {
                if (statement.isNull(0)) null else statement.getLong(0).toInt()
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Selects CourseViewEntity rows with fileDownloadProgress exactly 0, isProgressVisible = 1, no
     * backupDailyId and isSmartDownloaded = 0. A row with NULL fileDownloadProgress is not
     * returned, because NULL = 0 is not true. A partly downloaded row such as 0.4 fails the
     * equality as well. loadCoursesToDownload runs the same SQL text with the same mapping.
     */
    private fun getCoursesToDownload(input: SqlConnection): List<CourseViewEntity> {
        val connection = input
        val sql = "\n        SELECT * FROM CourseViewEntity WHERE (fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL \n            AND isSmartDownloaded = 0)\n    "
        val statement = connection.prepare(sql)
        val list = mutableListOf<CourseViewEntity>()
        try {
            // SELECT * means the column set of CourseViewEntity decides the result. Every column
            // read below is resolved here by name before any row is read. A column dropped or
            // renamed in that view makes getColumnIndexOrThrow throw at this point, and the
            // finally block still closes the statement.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // Arguments are passed by name, so their order here need not match the index
                // lookups above. Nullable columns are guarded with isNull. courseType, id,
                // playbackPositionInMillis and both extensionPosition fields are read directly.
                // favoriteId, backupDailyId and number are narrowed from Long with toInt(), while
                // duration and durationTwo stay Long. isFinished has three values: NULL gives
                // null, 0 gives false, and any other integer gives true.
                list += CourseViewEntity(
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(
                        favoriteIdIndex
                    ).toInt(),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(
                        progressIdIndex
                    ),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(
                        numberIndex
                    ).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(
                        thumbnailIndex
                    ),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(
                        durationIndex
                    ),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    finishedAt = InstantConverter.fromMillis(
                        if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)
                    ),
                    date = InstantConverter.fromMillis(
                        if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)
                    ),
                    courseType = statement.getText(courseTypeIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromMillis(
                        if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)
                    ),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(
                        playerTitleIndex
                    ),
                    favoritedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                favoritedAtIndex
                            )
                        ) null else statement.getLong(favoritedAtIndex)
                    ),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(
                        customNameIndex
                    ),
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    createdAt = InstantConverter.fromMillis(
                        if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(
                        colorLightIndex
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                downloadedAtIndex
                            )
                        ) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(
                        courseMoreInfoIdIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(
                        audioIdIndex
                    ),
                    newUntil = InstantConverter.fromMillis(
                        if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)
                    ),
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    id = statement.getText(idIndex),
                )
            }
        } finally {
            // The statement is closed on both normal and exceptional exit, and no index or row
            // state survives past the call.
            statement.close()
        }
        return list
    }

    /**
     * Selects rows whose fileDownloadProgress equals 1, with isProgressVisible = 1 and no
     * backupDailyId. Newest date comes first, and downloadedAt breaks ties. SQLite treats NULL as
     * smaller than any value, so under DESC rows with a NULL date sort last. Example: (date,
     * downloadedAt) pairs (5, 200), (5, 100), (7, 50) come back as (7, 50), (5, 200), (5, 100).
     * isSmartDownloaded is not tested, so smart downloads are included.
     */
    private fun getDownloadedCourses(input: SqlConnection): List<CourseViewEntity> {
        val connection = input
        val sql = "\n            SELECT * FROM CourseViewEntity \n            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)\n            ORDER BY date DESC, downloadedAt DESC\n        "
        val statement = connection.prepare(sql)
        val list = mutableListOf<CourseViewEntity>()
        try {
            // The column lookups and row mapping repeat those of getCoursesToDownload; only the
            // SQL differs. A change to CourseViewEntity columns has to be applied to each of these
            // copies.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // fileDownloadProgress is read as a double and narrowed to Float. Every returned
                // row passed the = 1 test, so the value is 1.0 for all of them, whether the
                // database stored it as integer 1 or real 1.0.
                list += CourseViewEntity(
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(
                        favoriteIdIndex
                    ).toInt(),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(
                        progressIdIndex
                    ),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(
                        numberIndex
                    ).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(
                        thumbnailIndex
                    ),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(
                        durationIndex
                    ),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    finishedAt = InstantConverter.fromMillis(
                        if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)
                    ),
                    date = InstantConverter.fromMillis(
                        if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)
                    ),
                    courseType = statement.getText(courseTypeIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromMillis(
                        if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)
                    ),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(
                        playerTitleIndex
                    ),
                    favoritedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                favoritedAtIndex
                            )
                        ) null else statement.getLong(favoritedAtIndex)
                    ),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(
                        customNameIndex
                    ),
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    createdAt = InstantConverter.fromMillis(
                        if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(
                        colorLightIndex
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                downloadedAtIndex
                            )
                        ) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(
                        courseMoreInfoIdIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(
                        audioIdIndex
                    ),
                    newUntil = InstantConverter.fromMillis(
                        if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)
                    ),
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    id = statement.getText(idIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Counts CourseViewEntity rows that are finished or have a progressId: isFinished = 1 OR
     * progressId IS NOT NULL. A row meeting both conditions counts once. Example: one finished
     * row, one unfinished row with a progressId, and one finished row that also has a progressId
     * give 3. The result is a plain Int, and 0 is returned if step() finds no row.
     */
    private fun countFinishedOrStartedCoursesValue(input: SqlConnection): Int {
        val connection = input
        val sql = "SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL"
        val statement = connection.prepare(sql)
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally {
            statement.close()
        }
    }

    /**
     * Runs the same SQL as countPlaybackHistoryValue but returns Int?. It gives null instead of 0
     * when step() finds no row or the first column is NULL. Otherwise it gives the same narrowed
     * count.
     */
    private fun countPlaybackHistory(input: SqlConnection): Int? {
        val connection = input
        val sql = "\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    "
        val statement = connection.prepare(sql)
        try {
            return if (statement.step()) {
                if (statement.isNull(0)) null else statement.getLong(0).toInt()
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Same count as countFinishedOrStartedCoursesValue, returned as Int?. Null stands in for the
     * no-row or NULL case, where the other method returns 0.
     */
    private fun countFinishedOrStartedCourses(input: SqlConnection): Int? {
        val connection = input
        val sql = "SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL"
        val statement = connection.prepare(sql)
        try {
            return if (statement.step()) {
                if (statement.isNull(0)) null else statement.getLong(0).toInt()
            } else {
                null
            }
        } finally {
            statement.close()
        }
    }

    /**
     * Loads every collection row, with no ORDER BY. Items are not joined here; loadCollectionItems
     * reads them separately, and they carry the collectionId that relates them to these rows.
     */
    private fun loadCollections(input: SqlConnection): List<CollectionEntity> {
        val connection = input
        val sql = "SELECT * FROM collection"
        val statement = connection.prepare(sql)
        val list = mutableListOf<CollectionEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
            while (statement.step()) {
                // id, title and description are read with getText without an isNull check. Only
                // imageUrl may come back null.
                list += CollectionEntity(
                    id = statement.getText(idIndex),
                    title = statement.getText(titleIndex),
                    description = statement.getText(descriptionIndex),
                    imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads all collection items ordered by collectionId and then position, so each collection's
     * items form one contiguous run. Example: stored rows (b, 0), (a, 2), (a, 1) come back as (a,
     * 1), (a, 2), (b, 0).
     */
    private fun loadCollectionItems(input: SqlConnection): List<CollectionItemEntity> {
        val connection = input
        val sql = "SELECT * FROM collection_item ORDER BY collectionId ASC, position ASC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<CollectionItemEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val collectionIdIndex = getColumnIndexOrThrow(statement, "collectionId")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            val captionIndex = getColumnIndexOrThrow(statement, "caption")
            while (statement.step()) {
                // type is passed to ContentDao.toCollectionKind, and caption is read with getText,
                // neither behind an isNull test. position is narrowed from Long with toInt().
                list += CollectionItemEntity(
                    id = statement.getText(idIndex),
                    collectionId = statement.getText(collectionIdIndex),
                    type = ContentDao.toCollectionKind(statement.getText(typeIndex)),
                    position = statement.getLong(positionIndex).toInt(),
                    caption = statement.getText(captionIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads all program rows with no ORDER BY. labelUntil, isNewUntil and publishDate are stored
     * as longs and passed to InstantConverter.fromMillis, with null for NULL. category, type and
     * interval are checked with isNull before their ContentDao converters. So in this method those
     * converters receive only non-null text, and the fields stay null when the column is NULL.
     */
    private fun loadPrograms(input: SqlConnection): List<ProgramEntity> {
        val connection = input
        val sql = "SELECT * FROM program"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val summaryIndex = getColumnIndexOrThrow(statement, "summary")
            val summaryTitleIndex = getColumnIndexOrThrow(statement, "summaryTitle")
            val labelIndex = getColumnIndexOrThrow(statement, "label")
            val labelUntilIndex = getColumnIndexOrThrow(statement, "labelUntil")
            val isNewUntilIndex = getColumnIndexOrThrow(statement, "isNewUntil")
            val publishDateIndex = getColumnIndexOrThrow(statement, "publishDate")
            val isAutoPlayEnabledIndex = getColumnIndexOrThrow(statement, "isAutoPlayEnabled")
            val categoryIndex = getColumnIndexOrThrow(statement, "category")
            val typeIndex = getColumnIndexOrThrow(statement, "type")
            val intervalIndex = getColumnIndexOrThrow(statement, "interval")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
            while (statement.step()) {
                // title is read without an isNull check, unlike subtitle, description, summary,
                // summaryTitle, label and imageUrl. isAutoPlayEnabled is true for any non-zero
                // stored integer.
                list += ProgramEntity(
                    id = statement.getText(idIndex),
                    title = statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    summary = if (statement.isNull(summaryIndex)) null else statement.getText(
                        summaryIndex
                    ),
                    summaryTitle = if (statement.isNull(summaryTitleIndex)) null else statement.getText(
                        summaryTitleIndex
                    ),
                    label = if (statement.isNull(labelIndex)) null else statement.getText(labelIndex),
                    labelUntil = InstantConverter.fromMillis(
                        if (statement.isNull(labelUntilIndex)) null else statement.getLong(labelUntilIndex)
                    ),
                    isNewUntil = InstantConverter.fromMillis(
                        if (statement.isNull(isNewUntilIndex)) null else statement.getLong(isNewUntilIndex)
                    ),
                    publishDate = InstantConverter.fromMillis(
                        if (statement.isNull(publishDateIndex)) null else statement.getLong(publishDateIndex)
                    ),
                    isAutoPlayEnabled = statement.getLong(isAutoPlayEnabledIndex).toInt() != 0,
                    category = if (statement.isNull(categoryIndex)) null else ContentDao.toContentPillar(statement.getText(categoryIndex)),
                    type = if (statement.isNull(typeIndex)) null else ContentDao.toCourseKind(statement.getText(typeIndex)),
                    interval = if (statement.isNull(intervalIndex)) null else ContentDao.toProgramLevel(statement.getText(intervalIndex)),
                    imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads recommended-content links ordered by programPartId and then position, so each part's
     * links come out together and in position order. contentId is kept as text, and nothing here
     * looks up the content it refers to.
     */
    private fun loadProgramPartRecommendedContents(input: SqlConnection): List<ProgramPartRecommendedContentEntity> {
        val connection = input
        val sql =
            "SELECT * FROM program_part_recommended_content ORDER BY programPartId ASC, position ASC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramPartRecommendedContentEntity>()
        try {
            val programPartIdIndex = getColumnIndexOrThrow(statement, "programPartId")
            val contentIdIndex = getColumnIndexOrThrow(statement, "contentId")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            while (statement.step()) {
                // position is narrowed from Long with toInt(). programPartId and contentId are
                // read as non-null text without an isNull check.
                list += ProgramPartRecommendedContentEntity(
                    position = statement.getLong(positionIndex).toInt(),
                    programPartId = statement.getText(programPartIdIndex),
                    contentId = statement.getText(contentIdIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads program units sorted by programPartId and then position, the same parent-then-position
     * ordering used by loadProgramParts, loadProgramUnitItems and
     * loadProgramPartRecommendedContents.
     */
    private fun loadProgramUnits(input: SqlConnection): List<ProgramUnitEntity> {
        val connection = input
        val sql = "SELECT * FROM program_unit ORDER BY programPartId ASC, position ASC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramUnitEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val programPartIdIndex = getColumnIndexOrThrow(statement, "programPartId")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            while (statement.step()) {
                // id, programPartId and title are read as non-null text. subtitle and description
                // map NULL to null.
                list += ProgramUnitEntity(
                    position = statement.getLong(positionIndex).toInt(),
                    id = statement.getText(idIndex),
                    programPartId = statement.getText(programPartIdIndex),
                    title = statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Loads program parts sorted by programId and then position, so the parts of one program are
     * contiguous and ordered.
     */
    private fun loadProgramParts(input: SqlConnection): List<ProgramPartEntity> {
        val connection = input
        val sql = "SELECT * FROM program_part ORDER BY programId ASC, position ASC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<ProgramPartEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val programIdIndex = getColumnIndexOrThrow(statement, "programId")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val positionIndex = getColumnIndexOrThrow(statement, "position")
            val fontColorIndex = getColumnIndexOrThrow(statement, "fontColor")
            val imageUrlIndex = getColumnIndexOrThrow(statement, "imageUrl")
            while (statement.step()) {
                // fontColor goes through ContentDao.toButtonStyle without an isNull check, so that
                // converter gets the raw text of every row. description and imageUrl may be null.
                list += ProgramPartEntity(
                    id = statement.getText(idIndex),
                    programId = statement.getText(programIdIndex),
                    title = statement.getText(titleIndex),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    position = statement.getLong(positionIndex).toInt(),
                    fontColor = ContentDao.toButtonStyle(statement.getText(fontColorIndex)),
                    imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(
                        imageUrlIndex
                    ),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Returns the id of the synchronized playback_history row with the latest playedAt, as a list
     * of zero or one strings. The list is empty when no row has isSynchronized = 1. When two rows
     * share the latest playedAt, which one is returned is left to SQLite.
     */
    private fun loadLastSyncedPlaybackId(input: SqlConnection): List<String> {
        val connection = input
        val sql = "SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1"
        val statement = connection.prepare(sql)
        val list = mutableListOf<String>()
        try {
            // Column 0 is read because id is the only selected column. The loop would collect
            // every row, but LIMIT 1 caps it at one.
            while (statement.step()) list += statement.getText(0)
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Returns the id of every course that appears in pack_course at least once. The INNER JOIN
     * produces one row per pack a course belongs to, and GROUP BY id folds those back into one. A
     * course in three packs is therefore listed once. No ORDER BY is given.
     */
    private fun loadPackCourseIds(input: SqlConnection): List<String> {
        val connection = input
        val sql = "\n        SELECT course.id FROM course as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    "
        val statement = connection.prepare(sql)
        val list = mutableListOf<String>()
        try {
            // getText(0) reads course.id, the only selected column.
            while (statement.step()) list += statement.getText(0)
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Same SQL, filters and mapping as getCoursesToDownload. Index 19 reaches this method and
     * index 0 the other, and both return List<CourseViewEntity>. An edit to the WHERE clause of
     * one does not reach the other.
     */
    private fun loadCoursesToDownload(input: SqlConnection): List<CourseViewEntity> {
        val connection = input
        val sql = "\n        SELECT * FROM CourseViewEntity WHERE (fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL \n            AND isSmartDownloaded = 0)\n    "
        val statement = connection.prepare(sql)
        val list = mutableListOf<CourseViewEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // The timestamp columns finishedAt, date, lastTimeListenedAt, favoritedAt,
                // updatedAt, createdAt, downloadedAt and newUntil are stored as longs. Each passes
                // through InstantConverter.fromMillis, with null for NULL.
                list += CourseViewEntity(
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(
                        favoriteIdIndex
                    ).toInt(),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(
                        progressIdIndex
                    ),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(
                        numberIndex
                    ).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(
                        thumbnailIndex
                    ),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(
                        durationIndex
                    ),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    finishedAt = InstantConverter.fromMillis(
                        if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)
                    ),
                    date = InstantConverter.fromMillis(
                        if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)
                    ),
                    courseType = statement.getText(courseTypeIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromMillis(
                        if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)
                    ),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(
                        playerTitleIndex
                    ),
                    favoritedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                favoritedAtIndex
                            )
                        ) null else statement.getLong(favoritedAtIndex)
                    ),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(
                        customNameIndex
                    ),
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    createdAt = InstantConverter.fromMillis(
                        if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(
                        colorLightIndex
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                downloadedAtIndex
                            )
                        ) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(
                        courseMoreInfoIdIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(
                        audioIdIndex
                    ),
                    newUntil = InstantConverter.fromMillis(
                        if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)
                    ),
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    id = statement.getText(idIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Returns CourseViewEntity rows that belong to at least one pack and have fileDownloadProgress
     * = 1. They are ordered by downloadedAt first and date second, both descending, the reverse
     * priority of getDownloadedCourses. isProgressVisible and backupDailyId are not tested, so
     * rows that getDownloadedCourses would drop can appear here.
     */
    private fun loadDownloadedPackCourses(input: SqlConnection): List<CourseViewEntity> {
        val connection = input
        // The inner GROUP BY id removes the extra copies the pack_course join makes, so a course
        // in two packs appears once. The fileDownloadProgress filter is applied in the outer query
        // after grouping. Selecting course.* keeps the result columns identical to the view's,
        // which the name lookups below rely on.
        val sql = "SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC"
        val statement = connection.prepare(sql)
        val list = mutableListOf<CourseViewEntity>()
        try {
            val idIndex = getColumnIndexOrThrow(statement, "id")
            val titleIndex = getColumnIndexOrThrow(statement, "title")
            val subtitleIndex = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeIndex = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableIndex = getColumnIndexOrThrow(statement, "isAvailable")
            val imageIndex = getColumnIndexOrThrow(statement, "image")
            val headImageIndex = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriIndex = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriIndex = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoIndex = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoIndex = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyIndex = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledIndex = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberIndex = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableIndex = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailIndex = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailIndex = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationIndex = getColumnIndexOrThrow(statement, "duration")
            val durationTwoIndex = getColumnIndexOrThrow(statement, "durationTwo")
            val dateIndex = getColumnIndexOrThrow(statement, "date")
            val courseTypeIndex = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleIndex = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableIndex = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtIndex = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtIndex = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkIndex = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightIndex = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionIndex = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleIndex = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedIndex = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralIndex = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentIndex = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilIndex = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioIndex = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdIndex = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoIndex = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisIndex = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtIndex = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtIndex = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedIndex = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdIndex = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameIndex = getColumnIndexOrThrow(statement, "customName")
            val progressIdIndex = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedIndex = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriIndex = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoIndex = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressIndex = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleIndex = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtIndex = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedIndex = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdIndex = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdIndex = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtIndex = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedIndex = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // Each returned row passed fileDownloadProgress = 1, so fileDownloadProgress maps
                // to 1.0. backupDailyId may be non-null here, because the SQL does not filter on
                // it.
                list += CourseViewEntity(
                    title = if (statement.isNull(titleIndex)) null else statement.getText(titleIndex),
                    subtitle = if (statement.isNull(subtitleIndex)) null else statement.getText(
                        subtitleIndex
                    ),
                    isFree = statement.getLong(isFreeIndex).toInt() != 0,
                    isAvailable = statement.getLong(isAvailableIndex).toInt() != 0,
                    image = if (statement.isNull(imageIndex)) null else statement.getText(imageIndex),
                    headImage = if (statement.isNull(headImageIndex)) null else statement.getText(
                        headImageIndex
                    ),
                    favoriteId = if (statement.isNull(favoriteIdIndex)) null else statement.getLong(
                        favoriteIdIndex
                    ).toInt(),
                    progressId = if (statement.isNull(progressIdIndex)) null else statement.getText(
                        progressIdIndex
                    ),
                    isProgressSynchronized = statement.getLong(isProgressSynchronizedIndex).toInt() != 0,
                    remoteTrackUri = if (statement.isNull(remoteTrackUriIndex)) null else statement.getText(
                        remoteTrackUriIndex
                    ),
                    hlsTrackUri = if (statement.isNull(hlsTrackUriIndex)) null else statement.getText(
                        hlsTrackUriIndex
                    ),
                    remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoIndex)) null else statement.getText(
                        remoteTrackUriTwoIndex
                    ),
                    hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoIndex)) null else statement.getText(
                        hlsTrackUriTwoIndex
                    ),
                    localTrackUri = if (statement.isNull(localTrackUriIndex)) null else statement.getText(
                        localTrackUriIndex
                    ),
                    localTrackUriTwo = if (statement.isNull(localTrackUriTwoIndex)) null else statement.getText(
                        localTrackUriTwoIndex
                    ),
                    backupDailyId = if (statement.isNull(backupDailyIdIndex)) null else statement.getLong(
                        backupDailyIdIndex
                    ).toInt(),
                    number = if (statement.isNull(numberIndex)) null else statement.getLong(
                        numberIndex
                    ).toInt(),
                    isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableIndex).toInt() != 0,
                    thumbnail = if (statement.isNull(thumbnailIndex)) null else statement.getText(
                        thumbnailIndex
                    ),
                    headThumbnail = if (statement.isNull(headThumbnailIndex)) null else statement.getText(
                        headThumbnailIndex
                    ),
                    duration = if (statement.isNull(durationIndex)) null else statement.getLong(
                        durationIndex
                    ),
                    durationTwo = if (statement.isNull(durationTwoIndex)) null else statement.getLong(
                        durationTwoIndex
                    ),
                    isFinished = if (statement.isNull(isFinishedIndex)) null else statement.getLong(isFinishedIndex).toInt() != 0,
                    finishedAt = InstantConverter.fromMillis(
                        if (statement.isNull(finishedAtIndex)) null else statement.getLong(finishedAtIndex)
                    ),
                    date = InstantConverter.fromMillis(
                        if (statement.isNull(dateIndex)) null else statement.getLong(dateIndex)
                    ),
                    courseType = statement.getText(courseTypeIndex),
                    fileDownloadProgress = if (statement.isNull(fileDownloadProgressIndex)) null else statement.getDouble(
                        fileDownloadProgressIndex
                    ).toFloat(),
                    isProgressVisible = statement.getLong(isProgressVisibleIndex).toInt() != 0,
                    playbackPositionInMillis = statement.getLong(playbackPositionInMillisIndex),
                    lastTimeListenedAt = InstantConverter.fromMillis(
                        if (statement.isNull(lastTimeListenedAtIndex)) null else statement.getLong(lastTimeListenedAtIndex)
                    ),
                    isShareable = statement.getLong(isShareableIndex).toInt() != 0,
                    isDaily = statement.getLong(isDailyIndex).toInt() != 0,
                    isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledIndex).toInt() != 0,
                    playerTitle = if (statement.isNull(playerTitleIndex)) null else statement.getText(
                        playerTitleIndex
                    ),
                    favoritedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                favoritedAtIndex
                            )
                        ) null else statement.getLong(favoritedAtIndex)
                    ),
                    customName = if (statement.isNull(customNameIndex)) null else statement.getText(
                        customNameIndex
                    ),
                    updatedAt = InstantConverter.fromMillis(
                        if (statement.isNull(updatedAtIndex)) null else statement.getLong(updatedAtIndex)
                    ),
                    createdAt = InstantConverter.fromMillis(
                        if (statement.isNull(createdAtIndex)) null else statement.getLong(createdAtIndex)
                    ),
                    colorDark = if (statement.isNull(colorDarkIndex)) null else statement.getText(
                        colorDarkIndex
                    ),
                    colorLight = if (statement.isNull(colorLightIndex)) null else statement.getText(
                        colorLightIndex
                    ),
                    downloadedAt = InstantConverter.fromMillis(
                        if (statement.isNull(
                                downloadedAtIndex
                            )
                        ) null else statement.getLong(downloadedAtIndex)
                    ),
                    isSmartDownloaded = statement.getLong(isSmartDownloadedIndex).toInt() != 0,
                    courseMoreInfoId = if (statement.isNull(courseMoreInfoIdIndex)) null else statement.getText(
                        courseMoreInfoIdIndex
                    ),
                    description = if (statement.isNull(descriptionIndex)) null else statement.getText(
                        descriptionIndex
                    ),
                    courseSubtitle = if (statement.isNull(courseSubtitleIndex)) null else statement.getText(
                        courseSubtitleIndex
                    ),
                    isReadMoreExtended = statement.getLong(isReadMoreExtendedIndex).toInt() != 0,
                    audioId = if (statement.isNull(audioIdIndex)) null else statement.getText(
                        audioIdIndex
                    ),
                    newUntil = InstantConverter.fromMillis(
                        if (statement.isNull(newUntilIndex)) null else statement.getLong(newUntilIndex)
                    ),
                    isMoment = statement.getLong(isMomentIndex).toInt() != 0,
                    isUserSubscribed = statement.getLong(isUserSubscribedIndex).toInt() != 0,
                    isEphemeral = statement.getLong(isEphemeralIndex).toInt() != 0,
                    isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioIndex).toInt() != 0,
                    extensionPositionInMillis = statement.getLong(extensionPositionInMillisIndex),
                    extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoIndex),
                    id = statement.getText(idIndex),
                )
            }
        } finally {
            statement.close()
        }
        return list
    }

    /**
     * Sets isAvailable = 1 on every course row. With no WHERE clause, no row is excluded. Indices
     * 4 and 10 both run this method.
     */
    private fun markCourseAvailable(input: SqlConnection) {
        val connection = input
        val sql = "\n        UPDATE course SET isAvailable = 1\n    "
        val statement = connection.prepare(sql)
        try {
            // The single step executes the UPDATE. The count of changed rows is not read, so the
            // method returns Unit whether no row or every row changed.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Marks every playback_history row as synchronized, including rows whose isSynchronized was
     * NULL. Afterwards the playback half of queryUnsyncedDurationSeconds matches no rows, and
     * loadLastSyncedPlaybackId can choose from the whole table.
     */
    private fun markPlaybackHistorySynced(input: SqlConnection) {
        val connection = input
        val sql = "\n        UPDATE playback_history SET isSynchronized = 1\n    "
        val statement = connection.prepare(sql)
        try {
            // One step runs the UPDATE; nothing is returned, so invoke yields Unit.
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Maps queryIndex to one method and returns its result as Any?. Several indices share a
     * method: 4 and 10 run markCourseAvailable, and 15 and 26 run loadPackCourseIds. Index 14 and
     * every unlisted index, such as 29 or -1, run loadFilesToDownload, the last through the else
     * branch. The connection argument is passed on unchanged, and the branch's value is returned
     * as is.
     */
    override fun invoke(p1: SqlConnection): Any? = when (queryIndex) {
        // Yields List<CourseViewEntity> of rows with fileDownloadProgress = 0 and
        // isSmartDownloaded = 0. Index 19 gives an equal list through loadCoursesToDownload.
        0 -> getCoursesToDownload(
            p1
        )

        // Yields Unit after every playback_history row has been deleted.
        1 -> deletePlaybackHistoryList(
            p1
        )

        // Yields program units in programPartId, position order.
        2 -> loadProgramUnits(
            p1
        )

        // Yields all collections, unordered.
        3 -> loadCollections(
            p1
        )

        // Yields Unit after every course has isAvailable set to 1; index 10 does the same.
        4 -> markCourseAvailable(
            p1
        )

        // Yields visible smart-download files, with no limit.
        5 -> loadSmartDownloads(
            p1
        )

        // Yields collection items in collectionId, position order.
        6 -> loadCollectionItems(
            p1
        )

        // Yields every program, unordered, with NULL category, type and interval kept as null.
        7 -> loadPrograms(
            p1
        )

        // Yields program parts in programId, position order.
        8 -> loadProgramParts(
            p1
        )

        // Yields fully downloaded visible courses without a backupDailyId, sorted by date, then
        // downloadedAt, both descending.
        9 -> getDownloadedCourses(
            p1
        )

        10 -> markCourseAvailable(
            p1
        )

        // Yields Unit after backup_daily_course has been emptied.
        11 -> deleteBackupDailyCourses(
            p1
        )

        // Yields downloaded pack courses, one row per course, sorted by downloadedAt, then date,
        // both descending.
        12 -> loadDownloadedPackCourses(
            p1
        )

        // Yields Int?, null only when no row or a NULL count comes back. Index 16 yields the same
        // count as a plain Int with 0 in that case.
        13 -> countFinishedOrStartedCourses(
            p1
        )

        // Yields up to four files whose id matches a course and which have no localTrackUri. The
        // else branch runs the same method.
        14 -> loadFilesToDownload(
            p1
        )

        // Yields course ids present in pack_course, each once; index 26 runs the same method.
        15 -> loadPackCourseIds(
            p1
        )

        16 -> countFinishedOrStartedCoursesValue(
            p1
        )

        // Yields Unit after every tag row has been deleted.
        17 -> deleteTags(
            p1
        )

        // Yields a list of zero or one playback ids.
        18 -> loadLastSyncedPlaybackId(
            p1
        )

        19 -> loadCoursesToDownload(
            p1
        )

        // Yields a list of zero or one randomly chosen quotes.
        20 -> loadRandomQuote(
            p1
        )

        // Yields recommended contents in programPartId, position order.
        21 -> loadProgramPartRecommendedContents(
            p1
        )

        // Yields program unit items in programUnitId, position order.
        22 -> loadProgramUnitItems(
            p1
        )

        // Yields completion screens for all owners, unordered.
        23 -> loadProgramCompletionScreens(
            p1
        )

        // Yields the playback count as Int?. Index 25 yields it as Int with a 0 fallback.
        24 -> countPlaybackHistory(
            p1
        )

        25 -> countPlaybackHistoryValue(
            p1
        )

        26 -> loadPackCourseIds(
            p1
        )

        // Yields the unsynced seconds total as Int?, which is 0 when nothing matches.
        27 -> queryUnsyncedDurationSeconds(
            p1
        )

        // Yields Unit after every playback_history row is marked synchronized.
        28 -> markPlaybackHistorySynced(
            p1
        )

        else -> loadFilesToDownload(
            p1
        )
    }
}
