/*
 * Runs one of 29 numbered SQLite statements against a connection supplied by the caller, and any
 * other number runs a delete of every course row. The number is fixed when the object is built.
 * The class is a function from SQLiteConnection to Any?, so callers cast the result: Unit for
 * updates and deletes, an ArrayList of CourseViewEntity, FileEntity or String ids for queries, or
 * an Int or Int? for counts and sums. Each branch prepares its statement, steps it and closes it
 * in finally, so no statement outlives a call. Large row-mapping queries sit in private helpers
 * that invoke reaches.
 */
package app.cache.query

import dao.CourseDao
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection
import app.entity.CourseViewEntity
import app.entity.FileEntity

/**
 * Apart from operation, the class holds no state and no connection. One instance can therefore be
 * invoked on any number of connections, and each call prepares fresh statements. operation is a
 * public val, so callers can read which branch an instance runs, but it cannot change after
 * construction.
 */
class CourseQueries5(val operation: Int) : Function1<SQLiteConnection, Any?> {

    // The DAO argument is not used; only the operation index is kept.
    constructor(dao: CourseDao, operation: Int) : this(operation)

    // Each operation index runs one fixed statement on the given connection.
    override fun invoke(connection: SQLiteConnection): Any? = when (operation) {
        // Index 0 sets isSynchronized to 1 on every playback_history row. There is no WHERE
        // clause, so rows that already hold 1 are written again. Index 20 prepares the same text.
        0 -> {
            // The leading and trailing newlines and spaces in the SQL text are whitespace to
            // SQLite and do not change the statement that is compiled.
            val statement = connection.prepare("\n        UPDATE playback_history SET isSynchronized = 1\n    ")
            try {
                // For an UPDATE or DELETE, one step runs the statement to completion. step returns
                // false because no result row is produced, and that value is discarded.
                statement.step()
            } finally {
                // Closing in finally releases the prepared statement even when step throws, for
                // example on a locking or constraint error. The exception still reaches the
                // caller, and the statement does not stay open.
                statement.close()
            }
            // Each write branch yields Unit, so callers of a write index get a non-null value they
            // are expected to ignore.
            Unit
        }

        // Index 1 removes all rows from playback_history, the same statement index 6 runs. An
        // already empty table is not an error, and the single step still completes.
        1 -> {
            val statement = connection.prepare("DELETE FROM playback_history")
            try {
                // The number of deleted rows is not read back, so the caller cannot tell from the
                // result whether the table held anything.
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 2 sets isReadMoreExtended to 0 on course rows where it is 1. Rows holding 0 are
        // filtered out by the WHERE clause. Rows holding NULL or any other value are left
        // untouched.
        2 -> {
            val statement = connection.prepare("UPDATE course SET isReadMoreExtended = 0 WHERE isReadMoreExtended = 1")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 3 empties favorite_course in one statement. Like the other deletes, it returns
        // Unit whether zero rows or many were removed.
        3 -> {
            val statement = connection.prepare("DELETE FROM favorite_course")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 4 returns view rows whose fileDownloadProgress equals exactly 0, whose
        // isProgressVisible is 1, whose backupDailyId is NULL and whose isSmartDownloaded is 0. A
        // row with progress NULL or 0.5 is excluded. There is no ORDER BY, so rows come in
        // whatever order SQLite yields. selectCoursesToDownload, reached by index 18, runs the
        // same text.
        4 -> {
            val statement = connection.prepare("\n        SELECT * FROM CourseViewEntity WHERE (fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL \n            AND isSmartDownloaded = 0)\n    ")
            try {
                // Each lookup turns a column name into its position in this result. With SELECT *
                // the positions follow the view definition, so looking them up by name keeps the
                // mapping correct if columns move. getColumnIndexOrThrow throws when a name is
                // absent, so a renamed column fails here before any row is read.
                val idColumn = getColumnIndexOrThrow(statement, "id")
                val titleColumn = getColumnIndexOrThrow(statement, "title")
                val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
                val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
                val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
                val imageColumn = getColumnIndexOrThrow(statement, "image")
                val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
                val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
                val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
                val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
                val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
                val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
                val numberColumn = getColumnIndexOrThrow(statement, "number")
                val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
                val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
                val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
                val durationColumn = getColumnIndexOrThrow(statement, "duration")
                val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
                val dateColumn = getColumnIndexOrThrow(statement, "date")
                val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
                val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
                val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
                val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
                val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
                val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
                val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
                val descriptionColumn = getColumnIndexOrThrow(statement, "description")
                val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
                val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
                val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
                val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
                val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
                val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
                val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
                val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
                val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
                val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
                val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
                val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
                val customNameColumn = getColumnIndexOrThrow(statement, "customName")
                val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
                val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
                val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
                val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
                val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
                val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
                val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
                val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
                val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
                val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
                val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
                // The list starts empty and is returned empty when no row matches, so a caller
                // never receives null from this branch.
                val list = ArrayList<CourseViewEntity>()
                // step returns true while a row is available and false once the result is
                // exhausted. Each true step adds one CourseViewEntity built from the current row.
                while (statement.step()) {
                    // Nullable text columns are checked with isNull first. id and courseType are
                    // read without that check, so each row is expected to carry both. Integer
                    // flags become booleans by testing against 0. SQLite's integer read of NULL
                    // gives 0, so a NULL in a non-null flag maps to false. isFinished alone keeps
                    // NULL as a null Boolean.
                    list.add(
                        CourseViewEntity(
                            id = statement.getText(idColumn),
                            title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                            subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                            isFree = statement.getLong(isFreeColumn).toInt() != 0,
                            isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                            image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                            headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                            remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                            hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                            remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                            hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                            isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                            isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                            number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                            isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                            thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                            headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                            duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                            durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                            date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                            courseType = statement.getText(courseTypeColumn),
                            playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                            isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                            updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                            createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                            colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                            colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                            description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                            courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                            isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                            isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                            isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                            newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                            isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                            audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                            extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                            extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                            playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                            lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                            finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                            isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                            favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                            customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                            progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                            isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                            localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                            localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                            fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                            isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                            downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                            isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                            backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                            courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                            favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                            isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                        )
                    )
                }
                // The list is the value of the try expression, and finally closes the statement
                // before that value leaves the when branch.
                list
            } finally {
                statement.close()
            }
        }

        // Index 5 resets every playback_details row at once: the position goes back to 0,
        // isFinished to 0, and both timestamps are cleared. After it runs, a row that held
        // position 90000 and isFinished 1 holds 0 and 0, with lastTimeListenedAt and finishedAt
        // NULL.
        5 -> {
            val statement = connection.prepare("\n        UPDATE playback_details \n        SET\n            playbackPositionInMillis = 0,\n            isFinished = 0,\n            lastTimeListenedAt = null,\n            finishedAt = null\n    ")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 6 runs the same DELETE as index 1. Either index leaves playback_history empty.
        6 -> {
            val statement = connection.prepare("DELETE FROM playback_history")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 7 finds the newest synchronized history entry. Rows with isSynchronized 1 are
        // sorted by playedAt from latest to earliest, and LIMIT 1 keeps the first. The loop adds
        // at most one id, giving an empty list when nothing is synchronized. Index 9 runs the same
        // text.
        7 -> {
            val statement = connection.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    // Column 0 is the only selected column, id, read as text.
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }

        // Index 8 lists ids of courses in the intro pack tree. The root is the pack whose category
        // is 'intro' and whose parentId is NULL. A course qualifies when pack_course links it to
        // that root or to a pack whose parentId is the root. Only direct children count, not
        // deeper levels.
        8 -> {
            // With no intro root, both subqueries yield NULL, each comparison with NULL fails, and
            // the list is empty. Rows are not grouped, so a course linked to the root and to a
            // child appears twice. Order: free first, available first, then number ascending with
            // NULL first, then id. Two free, available courses numbered 2 and 1 come out 1, 2.
            val statement = connection.prepare("\n            SELECT course.id FROM CourseViewEntity as course\n            INNER JOIN pack_course ON pack_course.courseId = course.id\n            INNER JOIN PackViewEntity as pack ON pack.id = pack_course.packId\n            WHERE pack.id = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1) OR pack.parentId = (SELECT id FROM pack WHERE category == 'intro' AND parentId is NULL LIMIT 1)\n            ORDER BY course.isFree DESC, course.isAvailable DESC, course.number, course.id ASC\n        ")
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    // The id comes from the view alias course, which is the first and only
                    // selected column.
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }

        // Index 9 returns the same result as index 7: the id of the most recently played
        // synchronized entry, in a list of zero or one element.
        9 -> {
            val statement = connection.prepare("SELECT id FROM playback_history WHERE isSynchronized = 1 ORDER BY playedAt DESC LIMIT 1")
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }

        // Index 10 returns the id of each course linked to at least one pack. The inner join alone
        // would repeat a course once per pack link, and GROUP BY id folds those repeats, so a
        // course in three packs appears once. No ORDER BY is given. Index 25 runs the same text.
        10 -> {
            val statement = connection.prepare("\n        SELECT course.id FROM course as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ")
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }

        // Index 11 counts view rows that are finished or have a progressId. COUNT(*) without GROUP
        // BY yields one row, so the usual result is the count, 0 when nothing matches. The null
        // result belongs to the case where step reads no row or the column is NULL.
        11 -> {
            val statement = connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL")
            try {
                // toInt keeps only the low 32 bits of the Long, which changes the value only for
                // counts above 2147483647.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }

        // Index 12 runs the same count as index 11, but yields a plain Int. It falls back to 0
        // instead of null when no row is read, and it does not test the column for NULL.
        12 -> {
            val statement = connection.prepare("SELECT COUNT(*) FROM CourseViewEntity WHERE isFinished = 1 OR progressId IS NOT NULL")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        // Index 13 returns fully downloaded courses that belong to a pack, newest download first.
        // Index 19 reaches a helper with the same query.
        13 -> selectDownloadedCoursesOrdered(connection)

        // Index 14 empties backup_daily_course, the same statement index 27 runs.
        14 -> {
            val statement = connection.prepare("DELETE FROM backup_daily_course")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 15 returns fully downloaded courses with visible progress and no backupDailyId,
        // newest date first. selectDownloadedVisibleCourses, behind index 22, runs the same query.
        15 -> selectDownloadedNotBackedUpCourses(connection)

        // Index 16 returns each file row marked as a smart download and visible, as FileEntity
        // objects with no ORDER BY. selectSmartDownloadedFiles, behind index 24, runs the same
        // query.
        16 -> {
            val statement = connection.prepare("\n            SELECT * FROM file \n            WHERE isSmartDownload = 1 \n            AND isVisible = 1 \n        ")
            try {
                // FileEntity takes eleven fields, and all eleven columns are resolved by name
                // before the first step. A missing column therefore throws before any row is
                // mapped.
                val idColumn = getColumnIndexOrThrow(statement, "id")
                val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
                val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
                val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
                val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
                val isVisibleColumn = getColumnIndexOrThrow(statement, "isVisible")
                val progressColumn = getColumnIndexOrThrow(statement, "progress")
                val isDownloadingColumn = getColumnIndexOrThrow(statement, "isDownloading")
                val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
                val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
                val isSmartDownloadColumn = getColumnIndexOrThrow(statement, "isSmartDownload")
                // Stays empty when no file matches both tests.
                val list = ArrayList<FileEntity>()
                while (statement.step()) {
                    // remoteTrackUri and progress are read without a NULL check, so each file row
                    // is expected to carry them. The local and second-variant URIs may be NULL and
                    // map to null. progress is read as a Double and narrowed to Float, so
                    // 0.333333333 becomes about 0.33333334.
                    list.add(
                        FileEntity(
                            id = statement.getText(idColumn),
                            remoteTrackUri = statement.getText(remoteTrackUriColumn),
                            remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                            localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                            localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                            isVisible = statement.getLong(isVisibleColumn).toInt() != 0,
                            progress = statement.getDouble(progressColumn).toFloat(),
                            isDownloading = statement.getLong(isDownloadingColumn).toInt() != 0,
                            updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                            downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                            isSmartDownload = statement.getLong(isSmartDownloadColumn).toInt() != 0,
                        )
                    )
                }
                // The list is returned from the try, and finally then closes the statement.
                list
            } finally {
                statement.close()
            }
        }

        // Index 17 picks up to four visible files that are not downloading, have no local track
        // and share their id with a course.
        17 -> selectFilesToDownload(connection)

        // Index 18 yields the same not-yet-downloaded course list as index 4, but through a
        // helper.
        18 -> selectCoursesToDownload(connection)

        // Index 19 yields pack courses with fileDownloadProgress 1, ordered by downloadedAt and
        // then date, as index 13 does.
        19 -> selectDownloadedPackCourses(connection)

        // Index 20 sets isSynchronized to 1 on all playback_history rows, as index 0 does.
        20 -> {
            val statement = connection.prepare("\n        UPDATE playback_history SET isSynchronized = 1\n    ")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 21 counts playback_history rows typed 'selftimer', or linked to a course that is
        // not ephemeral and whose courseType is not 'sleep_talk'. The LEFT JOIN keeps history rows
        // with no matching course, so 'selftimer' rows count without one. Any other row without a
        // course fails course.id IS NOT NULL and is left out.
        21 -> {
            // A NULL courseType makes the != test NULL, so that row is not counted unless its own
            // type is 'selftimer'. Example: a 'selftimer' row, a row on a non-ephemeral meditation
            // course, a row on a sleep_talk course and a row whose course is gone give a count of
            // 2.
            val statement = connection.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
            try {
                // Falls back to 0 when step reads no row, so unlike index 28 this form never
                // returns null.
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }

        // Index 22 runs the same query as index 15: visible, not backed up, fully downloaded
        // courses.
        22 -> selectDownloadedVisibleCourses(connection)

        // Index 23 totals seconds from two sources combined with UNION ALL, which keeps
        // duplicates. The first is user_progress rows with isUserRefetched 0 whose course type is
        // meditation, contemplation, exercise or timer, or whose id is 'SELFTIMER'. The second is
        // unsynchronized playback_history rows on meditation courses.
        23 -> {
            // The courseType tests drop rows with no matching course, except the 'SELFTIMER' id.
            // Only totalDurationSeconds reaches the result. COALESCE turns the NULL SUM of no rows
            // into 0. Example: progress rows of 600 and 300 seconds plus one unsynchronized
            // meditation history row of 120 seconds give 1020.
            val statement = connection.prepare("\n        SELECT\n           COALESCE(SUM(totalDurationSeconds), 0) AS totalSeconds\n        FROM (\n            \n        SELECT \n            user_progress.id,\n            NULL AS courseId,\n            NULL AS partialCourseId,\n            finishedAt AS date,\n            NULL AS type,\n            0 AS sessionDurationSeconds,\n            user_progress.isSynchronized,\n            user_progress.durationSeconds AS totalDurationSeconds\n        FROM user_progress as user_progress\n        LEFT JOIN course as course ON user_progress.id = course.id\n        WHERE user_progress.isUserRefetched = 0 AND ( \n        (\n        course.courseType = 'meditation' OR \n        course.courseType = 'contemplation' OR \n        course.courseType = 'exercise' OR\n        course.courseType = 'timer'\n        )\n     OR user_progress.id = 'SELFTIMER')\n    \n            UNION ALL\n            \n        SELECT \n            playback_history.id,\n            playback_history.courseId,\n            playback_history.partialCourseId,\n            playback_history.playedAt AS date,\n            playback_history.type,\n            playback_history.sessionDurationSeconds,\n            playback_history.isSynchronized,\n            playback_history.totalDurationSeconds\n        FROM playback_history as playback_history\n        LEFT JOIN course as course ON playback_history.courseId = course.id\n        WHERE isSynchronized = 0 AND course.courseType == 'meditation'\n    \n        )\n    ")
            try {
                // Because of COALESCE the column is not NULL, so null appears only if step reads
                // no row. Totals above 2147483647 seconds wrap when toInt keeps the low 32 bits.
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }

        // Index 24 returns the visible smart-downloaded files, as index 16 does.
        24 -> selectSmartDownloadedFiles(connection)

        // Index 25 returns the same result as index 10: each pack-linked course id once, in no set
        // order.
        25 -> {
            val statement = connection.prepare("\n        SELECT course.id FROM course as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ")
            try {
                val list = ArrayList<String>()
                while (statement.step()) {
                    list.add(statement.getText(0))
                }
                list
            } finally {
                statement.close()
            }
        }

        // Index 26 returns pack lessons that are finished or hold unsynchronized progress. See
        // selectLessonsPendingSync.
        26 -> selectLessonsPendingSync(connection)

        // Index 27 clears backup_daily_course, as index 14 does.
        27 -> {
            val statement = connection.prepare("DELETE FROM backup_daily_course")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            Unit
        }

        // Index 28 gives the count of index 21 as Int?. It is null only when step reads no row or
        // the column is NULL. With COUNT(*), the normal result is a number, 0 when nothing
        // matches.
        28 -> {
            val statement = connection.prepare("\n        SELECT COUNT(*) FROM playback_history\n        LEFT JOIN course as course\n            ON playback_history.courseId = course.id\n        WHERE (playback_history.type = 'selftimer' OR (course.id IS NOT NULL AND course.isEphemeral = 0 AND course.courseType != 'sleep_talk'))\n    ")
            try {
                if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
            } finally {
                statement.close()
            }
        }

        else -> {
            // Every index not matched above, including negatives and values past 28, lands here
            // and deletes every row of course. An index outside 0..28 runs this DELETE rather than
            // throwing.
            val statement = connection.prepare("DELETE FROM course")
            try {
                statement.step()
            } finally {
                statement.close()
            }
            // Like the other writes, this branch yields Unit whether or not course held rows.
            Unit
        }
    }

    /**
     * Loads each course linked to at least one pack whose fileDownloadProgress is exactly 1. Rows
     * are sorted by downloadedAt, newest first, and equal downloadedAt values fall back to date,
     * newest first. Index 13 calls it, and the result is an ArrayList of CourseViewEntity.
     */
    private fun selectDownloadedCoursesOrdered(connection: SQLiteConnection): Any {
        // The inner select joins the view to pack_course and groups by id, so a course in several
        // packs yields one row. The outer filter then keeps only complete downloads, so 0.99 is
        // excluded. Under DESC, SQLite places NULL downloadedAt values last. Example: downloads at
        // 10:00 and 12:00 come out 12:00 first.
        val statement = connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC")
        try {
            // Positions are looked up on the outer select, whose column names come from course.*
            // in the subquery. The same 55 names as a direct SELECT * from the view therefore
            // apply.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            // Starts empty and stays empty when no pack course is fully downloaded.
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // Each timestamp column is read as a nullable Long, with NULL passed on as null,
                // and handed to InstantConverter.fromTimestamp. The converted value fills date,
                // updatedAt, createdAt, newUntil, lastTimeListenedAt, finishedAt, downloadedAt and
                // favoritedAt.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // A return inside try still runs finally, so the statement is closed before the caller
            // gets the list.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Loads fully downloaded courses with visible progress and no backupDailyId, sorted by date
     * newest first and then by downloadedAt. Unlike selectDownloadedCoursesOrdered, it reads the
     * view directly, so pack membership is not required and no grouping happens. Index 15 calls
     * it.
     */
    private fun selectDownloadedNotBackedUpCourses(connection: SQLiteConnection): Any {
        // fileDownloadProgress = 1 requires an exact match, so a course at 0.8 or with NULL
        // progress is excluded. A course with backupDailyId 7 is excluded whatever its progress.
        // NULL dates sort last under DESC.
        val statement = connection.prepare("\n            SELECT * FROM CourseViewEntity \n            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)\n            ORDER BY date DESC, downloadedAt DESC\n        ")
        try {
            // Resolving positions once before the loop costs one name lookup per column per query,
            // not per row.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            // Empty when no course passes all three filters.
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // number, favoriteId and backupDailyId are read as Long and narrowed to Int only
                // when not NULL. duration and durationTwo stay Long, and the three millisecond
                // positions are read without a NULL check.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // Returned from inside try, and finally then closes the statement.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Picks up to four files waiting for download. A file row must share its id with a course row,
     * not be downloading, be visible and have no localTrackUri. Index 17 calls it. There is no
     * ORDER BY, so SQLite decides which candidates fill the four slots.
     */
    private fun selectFilesToDownload(connection: SQLiteConnection): Any {
        // The inner join drops files with no course of the same id. The WHERE names its columns
        // without a table prefix, so SQLite resolves each to whichever joined table holds that
        // column, and prepare throws if both tables hold it.
        val statement = connection.prepare("\n            SELECT file.* FROM file as file\n            INNER JOIN course as course ON course.id = file.id\n            WHERE isDownloading = 0 AND isVisible = 1 AND localTrackUri IS NULL\n            LIMIT ?\n    ")
        try {
            // Binds the single ? placeholder, at index 1, to 4 before the first step, which caps
            // the result at four rows. Fewer candidates simply give a shorter list.
            statement.bindLong(1, 4L)
            // file.* selects only file columns, so these names refer to the file table even though
            // course is joined.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleColumn = getColumnIndexOrThrow(statement, "isVisible")
            val progressColumn = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingColumn = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadColumn = getColumnIndexOrThrow(statement, "isSmartDownload")
            val list = ArrayList<FileEntity>()
            while (statement.step()) {
                // The mapping matches the one for index 16: remoteTrackUri and progress are read
                // unconditionally, and updatedAt and downloadedAt go through
                // InstantConverter.fromTimestamp.
                list.add(
                    FileEntity(
                        id = statement.getText(idColumn),
                        remoteTrackUri = statement.getText(remoteTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        isVisible = statement.getLong(isVisibleColumn).toInt() != 0,
                        progress = statement.getDouble(progressColumn).toFloat(),
                        isDownloading = statement.getLong(isDownloadingColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownload = statement.getLong(isSmartDownloadColumn).toInt() != 0,
                    )
                )
            }
            // At most four entries because of the bound LIMIT, and empty when nothing qualifies.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Loads view courses whose download has not started, whose progress is visible, which have no
     * backupDailyId and which are not smart downloaded. Index 18 calls it, and index 4 runs the
     * same statement inline.
     */
    private fun selectCoursesToDownload(connection: SQLiteConnection): Any {
        // AND joins all four tests, so a single failing test drops the row. A course with progress
        // 0 and isSmartDownloaded 1 is excluded, and so is one with progress 0 and
        // isProgressVisible 0.
        val statement = connection.prepare("\n        SELECT * FROM CourseViewEntity WHERE (fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL \n            AND isSmartDownloaded = 0)\n    ")
        try {
            // The 55 lookups cover every column the CourseViewEntity constructor reads below, so
            // each name must exist in the view or this helper throws.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // fileDownloadProgress is read as a Double and narrowed to Float when present. For
                // rows of this query the WHERE clause forces it to 0, so the mapped value is 0.0f.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // Returned from inside try, and finally then closes the statement.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Runs the same query and ordering as selectDownloadedCoursesOrdered, but is reached by index
     * 19 instead of 13. It returns pack courses with complete downloads, one row per id, newest
     * downloadedAt first.
     */
    private fun selectDownloadedPackCourses(connection: SQLiteConnection): Any {
        // Ties on downloadedAt fall back to date, newest first. If both are NULL, the relative
        // order of those rows is left to SQLite.
        val statement = connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    ) WHERE (fileDownloadProgress = 1) ORDER BY downloadedAt DESC, date DESC")
        try {
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // isFinished is the only flag kept nullable. A NULL column becomes a null Boolean,
                // 0 becomes false, and any other value, such as 2, becomes true.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // Returned from inside try, and finally then closes the statement.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Applies the same filter and ordering as selectDownloadedNotBackedUpCourses, but is reached
     * by index 22 instead of 15.
     */
    private fun selectDownloadedVisibleCourses(connection: SQLiteConnection): Any {
        // Sorting by date first means two courses downloaded in the reverse order of their dates
        // still appear by date. downloadedAt only breaks ties between equal dates.
        val statement = connection.prepare("\n            SELECT * FROM CourseViewEntity \n            WHERE (fileDownloadProgress = 1 AND isProgressVisible = 1 AND backupDailyId IS NULL)\n            ORDER BY date DESC, downloadedAt DESC\n        ")
        try {
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // Non-null flags such as isAvailable and isDaily are read through getLong, and any
                // non-zero value, not only 1, maps to true.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // Returned from inside try, and finally then closes the statement.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Loads files marked both as smart download and visible, with no ordering. Index 24 calls it,
     * and index 16 produces the same list inline.
     */
    private fun selectSmartDownloadedFiles(connection: SQLiteConnection): Any {
        // Both tests compare with exactly 1, so a row holding 2 in either column is excluded, even
        // though the mapping below would read 2 as true.
        val statement = connection.prepare("\n            SELECT * FROM file \n            WHERE isSmartDownload = 1 \n            AND isVisible = 1 \n        ")
        try {
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisibleColumn = getColumnIndexOrThrow(statement, "isVisible")
            val progressColumn = getColumnIndexOrThrow(statement, "progress")
            val isDownloadingColumn = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadColumn = getColumnIndexOrThrow(statement, "isSmartDownload")
            val list = ArrayList<FileEntity>()
            while (statement.step()) {
                // Each result row gives one FileEntity. For rows from this query, isSmartDownload
                // and isVisible both map to true because of the WHERE clause.
                list.add(
                    FileEntity(
                        id = statement.getText(idColumn),
                        remoteTrackUri = statement.getText(remoteTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        isVisible = statement.getLong(isVisibleColumn).toInt() != 0,
                        progress = statement.getDouble(progressColumn).toFloat(),
                        isDownloading = statement.getLong(isDownloadingColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownload = statement.getLong(isSmartDownloadColumn).toInt() != 0,
                    )
                )
            }
            // Returned from inside try, and finally then closes the statement.
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Loads pack lessons with progress still to report. A course qualifies when it is linked to a
     * pack, has courseType 'lesson', and is either finished or has a progressId with
     * isProgressSynchronized 0. Index 26 calls it.
     */
    private fun selectLessonsPendingSync(connection: SQLiteConnection): Any {
        // The parentheses keep the OR inside the lesson test, so a finished non-lesson course is
        // excluded. Order is lastTimeListenedAt ascending, NULL first, then number descending,
        // then id. Two never-heard lessons numbered 3 and 5 come first, as 5 then 3. Lessons heard
        // at 9:00 and 11:00 follow in that order.
        val statement = connection.prepare("SELECT * FROM (\n        SELECT course.* FROM CourseViewEntity as course\n        INNER JOIN pack_course ON pack_course.courseId = course.id\n        GROUP BY id\n    )  WHERE courseType = 'lesson' AND (isFinished = 1 OR (progressId IS NOT NULL AND isProgressSynchronized = 0)) ORDER BY lastTimeListenedAt, number DESC, id ASC")
        try {
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val subtitleColumn = getColumnIndexOrThrow(statement, "subtitle")
            val isFreeColumn = getColumnIndexOrThrow(statement, "isFree")
            val isAvailableColumn = getColumnIndexOrThrow(statement, "isAvailable")
            val imageColumn = getColumnIndexOrThrow(statement, "image")
            val headImageColumn = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUriColumn = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUriColumn = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwoColumn = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwoColumn = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDailyColumn = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabledColumn = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val numberColumn = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailableColumn = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnailColumn = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnailColumn = getColumnIndexOrThrow(statement, "headThumbnail")
            val durationColumn = getColumnIndexOrThrow(statement, "duration")
            val durationTwoColumn = getColumnIndexOrThrow(statement, "durationTwo")
            val dateColumn = getColumnIndexOrThrow(statement, "date")
            val courseTypeColumn = getColumnIndexOrThrow(statement, "courseType")
            val playerTitleColumn = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareableColumn = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAtColumn = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAtColumn = getColumnIndexOrThrow(statement, "createdAt")
            val colorDarkColumn = getColumnIndexOrThrow(statement, "colorDark")
            val colorLightColumn = getColumnIndexOrThrow(statement, "colorLight")
            val descriptionColumn = getColumnIndexOrThrow(statement, "description")
            val courseSubtitleColumn = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtendedColumn = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeralColumn = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMomentColumn = getColumnIndexOrThrow(statement, "isMoment")
            val newUntilColumn = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudioColumn = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioIdColumn = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillisColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwoColumn = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillisColumn = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAtColumn = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAtColumn = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinishedColumn = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteIdColumn = getColumnIndexOrThrow(statement, "favoriteId")
            val customNameColumn = getColumnIndexOrThrow(statement, "customName")
            val progressIdColumn = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronizedColumn = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUriColumn = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwoColumn = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgressColumn = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisibleColumn = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAtColumn = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloadedColumn = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyIdColumn = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoIdColumn = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAtColumn = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribedColumn = getColumnIndexOrThrow(statement, "isUserSubscribed")
            val list = ArrayList<CourseViewEntity>()
            while (statement.step()) {
                // progressId is read as nullable text, while isProgressSynchronized becomes a
                // plain Boolean. A lesson with unsent progress therefore maps to a non-null
                // progressId and isProgressSynchronized false, matching the second half of the
                // WHERE clause.
                list.add(
                    CourseViewEntity(
                        id = statement.getText(idColumn),
                        title = if (statement.isNull(titleColumn)) null else statement.getText(titleColumn),
                        subtitle = if (statement.isNull(subtitleColumn)) null else statement.getText(subtitleColumn),
                        isFree = statement.getLong(isFreeColumn).toInt() != 0,
                        isAvailable = statement.getLong(isAvailableColumn).toInt() != 0,
                        image = if (statement.isNull(imageColumn)) null else statement.getText(imageColumn),
                        headImage = if (statement.isNull(headImageColumn)) null else statement.getText(headImageColumn),
                        remoteTrackUri = if (statement.isNull(remoteTrackUriColumn)) null else statement.getText(remoteTrackUriColumn),
                        hlsTrackUri = if (statement.isNull(hlsTrackUriColumn)) null else statement.getText(hlsTrackUriColumn),
                        remoteTrackUriTwo = if (statement.isNull(remoteTrackUriTwoColumn)) null else statement.getText(remoteTrackUriTwoColumn),
                        hlsTrackUriTwo = if (statement.isNull(hlsTrackUriTwoColumn)) null else statement.getText(hlsTrackUriTwoColumn),
                        isDaily = statement.getLong(isDailyColumn).toInt() != 0,
                        isDailyRandomizationEnabled = statement.getLong(isDailyRandomizationEnabledColumn).toInt() != 0,
                        number = if (statement.isNull(numberColumn)) null else statement.getLong(numberColumn).toInt(),
                        isExtendingSessionAvailable = statement.getLong(isExtendingSessionAvailableColumn).toInt() != 0,
                        thumbnail = if (statement.isNull(thumbnailColumn)) null else statement.getText(thumbnailColumn),
                        headThumbnail = if (statement.isNull(headThumbnailColumn)) null else statement.getText(headThumbnailColumn),
                        duration = if (statement.isNull(durationColumn)) null else statement.getLong(durationColumn),
                        durationTwo = if (statement.isNull(durationTwoColumn)) null else statement.getLong(durationTwoColumn),
                        date = InstantConverter.fromTimestamp(if (statement.isNull(dateColumn)) null else statement.getLong(dateColumn)),
                        courseType = statement.getText(courseTypeColumn),
                        playerTitle = if (statement.isNull(playerTitleColumn)) null else statement.getText(playerTitleColumn),
                        isShareable = statement.getLong(isShareableColumn).toInt() != 0,
                        updatedAt = InstantConverter.fromTimestamp(if (statement.isNull(updatedAtColumn)) null else statement.getLong(updatedAtColumn)),
                        createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAtColumn)) null else statement.getLong(createdAtColumn)),
                        colorDark = if (statement.isNull(colorDarkColumn)) null else statement.getText(colorDarkColumn),
                        colorLight = if (statement.isNull(colorLightColumn)) null else statement.getText(colorLightColumn),
                        description = if (statement.isNull(descriptionColumn)) null else statement.getText(descriptionColumn),
                        courseSubtitle = if (statement.isNull(courseSubtitleColumn)) null else statement.getText(courseSubtitleColumn),
                        isReadMoreExtended = statement.getLong(isReadMoreExtendedColumn).toInt() != 0,
                        isEphemeral = statement.getLong(isEphemeralColumn).toInt() != 0,
                        isMoment = statement.getLong(isMomentColumn).toInt() != 0,
                        newUntil = InstantConverter.fromTimestamp(if (statement.isNull(newUntilColumn)) null else statement.getLong(newUntilColumn)),
                        isEmbeddingBackgroundAudio = statement.getLong(isEmbeddingBackgroundAudioColumn).toInt() != 0,
                        audioId = if (statement.isNull(audioIdColumn)) null else statement.getText(audioIdColumn),
                        extensionPositionInMillis = statement.getLong(extensionPositionInMillisColumn),
                        extensionPositionInMillisTwo = statement.getLong(extensionPositionInMillisTwoColumn),
                        playbackPositionInMillis = statement.getLong(playbackPositionInMillisColumn),
                        lastTimeListenedAt = InstantConverter.fromTimestamp(if (statement.isNull(lastTimeListenedAtColumn)) null else statement.getLong(lastTimeListenedAtColumn)),
                        finishedAt = InstantConverter.fromTimestamp(if (statement.isNull(finishedAtColumn)) null else statement.getLong(finishedAtColumn)),
                        isFinished = (if (statement.isNull(isFinishedColumn)) null else statement.getLong(isFinishedColumn).toInt())?.let { it != 0 },
                        favoriteId = if (statement.isNull(favoriteIdColumn)) null else statement.getLong(favoriteIdColumn).toInt(),
                        customName = if (statement.isNull(customNameColumn)) null else statement.getText(customNameColumn),
                        progressId = if (statement.isNull(progressIdColumn)) null else statement.getText(progressIdColumn),
                        isProgressSynchronized = statement.getLong(isProgressSynchronizedColumn).toInt() != 0,
                        localTrackUri = if (statement.isNull(localTrackUriColumn)) null else statement.getText(localTrackUriColumn),
                        localTrackUriTwo = if (statement.isNull(localTrackUriTwoColumn)) null else statement.getText(localTrackUriTwoColumn),
                        fileDownloadProgress = if (statement.isNull(fileDownloadProgressColumn)) null else statement.getDouble(fileDownloadProgressColumn).toFloat(),
                        isProgressVisible = statement.getLong(isProgressVisibleColumn).toInt() != 0,
                        downloadedAt = InstantConverter.fromTimestamp(if (statement.isNull(downloadedAtColumn)) null else statement.getLong(downloadedAtColumn)),
                        isSmartDownloaded = statement.getLong(isSmartDownloadedColumn).toInt() != 0,
                        backupDailyId = if (statement.isNull(backupDailyIdColumn)) null else statement.getLong(backupDailyIdColumn).toInt(),
                        courseMoreInfoId = if (statement.isNull(courseMoreInfoIdColumn)) null else statement.getText(courseMoreInfoIdColumn),
                        favoritedAt = InstantConverter.fromTimestamp(if (statement.isNull(favoritedAtColumn)) null else statement.getLong(favoritedAtColumn)),
                        isUserSubscribed = statement.getLong(isUserSubscribedColumn).toInt() != 0,
                    )
                )
            }
            // Empty when no pack lesson is finished or pending synchronization. Otherwise the list
            // holds one entry per lesson id.
            return list
        } finally {
            // Closes the statement whether the loop finished or a column read threw.
            statement.close()
        }
    }
}
