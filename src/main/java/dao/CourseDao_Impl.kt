/*
 * Serves course and file data from SQLite. Every course read selects from the CourseViewEntity
 * view and maps each row through queryViews and Row, and every file read goes through queryFiles.
 * Observing methods wrap a query in Room's createFlow through observeViews, so the list is read
 * again whenever a table in VIEW_TABLES changes. One-shot reads run in performSuspending as
 * read-only, without a transaction. Writes go through execute or an insert adapter inside a write
 * transaction. bindAll binds every argument by position, so the values passed must be in the same
 * order as the ? marks in the SQL.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cache.query.EntityInsertAdapter
import app.entity.AuthorCourseEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseTagEntity
import app.entity.PartialCourseEntity
import app.entity.CourseViewEntity
import app.entity.FileEntity
import converter.InstantConverter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Room implementation of [CourseDao] over the database it was built for. Courses are read from the
 * CourseViewEntity view; inserts go through the tree's [EntityInsertAdapter] (kind 17: course,
 * kind 11: file; with a course, 2: its authors, 15: tags, 16: clips, 21: more info).
 */
class CourseDao_Impl(private val __db: RoomDatabase) : CourseDao {
    /**
     * Built once and reused for every course insert; both insertProgressLinks and saveCourses
     * write through it.
     */
    private val courseAdapter = EntityInsertAdapter(17)
    /**
     * Shared by addDownloadFiles and updateDownloadFiles, which both insert through it in the same
     * way.
     */
    private val fileAdapter = EntityInsertAdapter(11)

    /**
     * Emits null while no view row has this id, and emits again whenever a watched table changes.
     */
    override fun observeCourseWithProgressAndAvailabilityFlow(id: String): Flow<CourseViewEntity?> =
        observeViews("WHERE id = ?", id).map { courses -> courses.firstOrNull() }

    /**
     * Courses that share a date are ordered by number and then by id, so their order stays the
     * same from one emission to the next.
     */
    override fun observeCourseLinksFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE backupDailyId IS NOT NULL ORDER BY date DESC, number ASC, id ASC")

    /**
     * An empty clause selects every row of the view, in whatever order SQLite returns them.
     */
    override fun observeSnapshotFlow(): Flow<List<CourseViewEntity>> = observeViews("")

    override fun observePlaybackDetailsFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE isDaily = 1 ORDER BY date DESC")

    /**
     * Arguments bind in the order their marks appear: the excluded ids, then the limit, then the
     * offset pageNumber * limit. With two excluded ids, page 3 and limit 20, the bound values are
     * id1, id2, 20 and 60, so pages count from 0.
     */
    override suspend fun observeSnapshotPage(courseIdsToExclude: List<String>, pageNumber: Int, limit: Int): List<CourseViewEntity> =
        performSuspending(__db, true, false) { connection ->
            queryViews(
                connection,
                "WHERE id NOT IN (${placeholders(courseIdsToExclude.size)}) LIMIT ? OFFSET ?",
                *(courseIdsToExclude + limit + pageNumber * limit).toTypedArray()
            )
        }

    /**
     * The bound value is epoch milliseconds, so the date column is compared as a number of
     * milliseconds.
     */
    override fun observeDailyCoursesFlow(from: Instant): Flow<List<CourseViewEntity>> =
        observeViews("WHERE isDaily = 1 AND date >= ? ORDER BY date DESC", from.toEpochMilliseconds())

    override fun observeCourseIdsFlow(): Flow<List<CourseViewEntity>> = observeViews("ORDER BY updatedAt DESC")

    /**
     * Courses never listened to have a NULL lastTimeListenedAt and are left out.
     */
    override fun observeRecentCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE lastTimeListenedAt IS NOT NULL ORDER BY lastTimeListenedAt DESC")

    override fun observeBookmarkedCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE favoriteId IS NOT NULL ORDER BY favoritedAt DESC")

    override fun observePredownloadCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE isSmartDownloaded = 1 AND isProgressVisible = 1")

    /**
     * A course with no file row has a NULL progress, and NULL = 0 is not true in SQL, so a course
     * is queued only if it has a file whose progress is 0.
     */
    override fun observeQueuedCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE fileDownloadProgress = 0 AND isProgressVisible = 1 AND backupDailyId IS NULL AND isSmartDownloaded = 0")

    override fun observeAvailableCoursesFlow(): Flow<List<CourseViewEntity>> = observeViews("WHERE isAvailable = 1")

    override fun observeCompletedCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE isFinished = 1 ORDER BY finishedAt DESC")

    override fun observeCourseFilesFlow(id: String): Flow<List<CourseViewEntity>> = observeViews("WHERE id = ?", id)

    /**
     * A NULL isFinished and a 0 both count as unfinished, so a started course appears whether or
     * not its finished flag was ever set.
     */
    override fun observeStartedCoursesFlow(): Flow<List<CourseViewEntity>> =
        observeViews("WHERE playbackPositionInMillis > 0 AND (isFinished IS NULL OR isFinished = 0) ORDER BY lastTimeListenedAt DESC")

    /**
     * Only the file table is watched, because the query reads nothing else.
     */
    override fun observeFilesByCourseIdsFlow(ids: List<String>): Flow<List<FileEntity>> =
        createFlow(__db, false, arrayOf("file")) { connection ->
            queryFiles(connection, "WHERE id IN (${placeholders(ids.size)})", *ids.toTypedArray())
        }

    /**
     * A null query binds NULL, which makes the LIKE pattern NULL, so no row matches and
     * NoSuchElementException is thrown. An empty string matches every title and gives the
     * lowest-numbered course. The throw happens after the read has finished, outside the database
     * call.
     */
    override suspend fun findCourse(query: String?): CourseViewEntity =
        performSuspending(__db, true, false) { connection ->
            queryViews(connection, "WHERE title LIKE '%' || ? || '%' ORDER BY number, id LIMIT 1", query).firstOrNull()
        } ?: throw NoSuchElementException("No course title holds '$query'")

    /**
     * Each Long is turned into text before binding, so it is compared against the course table's
     * text ids; for ids 1 and 2 the clause becomes id NOT IN ('1','2').
     */
    override suspend fun currentQueueInt(ids: List<Long>): List<String> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT id FROM course WHERE id NOT IN (${placeholders(ids.size)})").use { stmt ->
                stmt.bindAll(ids.map { it.toString() }.toTypedArray())
                buildList { while (stmt.step()) add(stmt.getText(0)) }
            }
        }

    override suspend fun selectDownloadedFiles(): List<FileEntity> =
        performSuspending(__db, true, false) { connection -> queryFiles(connection, "WHERE localTrackUri IS NOT NULL") }

    /**
     * Reads the pack_course link table directly, one courseId per row, in no set order.
     */
    override suspend fun selectLinkedCourseById(packId: String): List<String> =
        performSuspending(__db, true, false) { connection ->
            connection.prepare("SELECT courseId FROM pack_course WHERE packId = ?").use { stmt ->
                stmt.bindText(1, packId)
                buildList { while (stmt.step()) add(stmt.getText(0)) }
            }
        }

    override suspend fun insertProgressLinks(courseProgressLinks: List<CourseEntity>) {
        performSuspending(__db, false, true) { courseAdapter.insert(it, courseProgressLinks) }
    }

    /**
     * Both deletes and all five inserts share one write transaction, so observers never see a
     * course whose old author or tag links are gone but whose new ones are not yet written.
     */
    override suspend fun saveCourses(courses: List<CourseEntity>, moreInfo: List<CourseMoreInfoEntity>) {
        performSuspending(__db, false, true) { connection ->
            val ids = courses.map { it.id }.toTypedArray()
            // The courses' old author and tag links are cleared first, so links missing from the
            // new data do not linger; clip rows are not cleared here.
            listOf("author_course", "course_tag").forEach { table ->
                connection.prepare("DELETE FROM $table WHERE courseId IN (${placeholders(ids.size)})").use { stmt ->
                    stmt.bindAll(ids)
                    stmt.step()
                }
            }
            courseAdapter.insert(connection, courses)
            // Only elements that are AuthorCourseEntity are written. The tag and clip lists below
            // are filtered the same way, so elements of any other type are dropped.
            EntityInsertAdapter(2).insert(connection, courses.flatMap { (it.authors as List<*>).filterIsInstance<AuthorCourseEntity>() })
            EntityInsertAdapter(15).insert(connection, courses.flatMap { it.tags.filterIsInstance<CourseTagEntity>() })
            EntityInsertAdapter(16).insert(connection, courses.flatMap { (it.partialCourses as List<*>).filterIsInstance<PartialCourseEntity>() })
            EntityInsertAdapter(21).insert(connection, moreInfo)
        }
    }

    /**
     * The first call creates the row as unfinished. Later calls change only the position and the
     * last-listened time, leaving isFinished and finishedAt as they were.
     */
    override suspend fun updateProgressMetaMetrics(id: String, lastPlayedPosition: Long, lastListenedAt: Instant) = execute(
        "INSERT INTO playback_details (id, playbackPositionInMillis, lastTimeListenedAt, isFinished) VALUES (?, ?, ?, 0) " +
            "ON CONFLICT(id) DO UPDATE SET playbackPositionInMillis = excluded.playbackPositionInMillis, " +
            "lastTimeListenedAt = excluded.lastTimeListenedAt",
        id, lastPlayedPosition, lastListenedAt.toEpochMilliseconds()
    )

    /**
     * A new row starts at position 0, and an existing row keeps its position.
     */
    override suspend fun updateLastListenedAt(id: String, lastListenedAt: Instant) = execute(
        "INSERT INTO playback_details (id, playbackPositionInMillis, lastTimeListenedAt, isFinished) VALUES (?, 0, ?, 0) " +
            "ON CONFLICT(id) DO UPDATE SET lastTimeListenedAt = excluded.lastTimeListenedAt",
        id, lastListenedAt.toEpochMilliseconds()
    )

    // As PlaybackSyncTransaction.markEpisodeAsFinished's finish statement: no position is kept.
    override suspend fun markCourseComplete(courseId: String) = Clock.System.now().toEpochMilliseconds().let { now ->
        execute(
            "INSERT INTO playback_details (id, playbackPositionInMillis, lastTimeListenedAt, finishedAt, isFinished) VALUES (?, 0, ?, ?, 1) " +
                "ON CONFLICT(id) DO UPDATE SET playbackPositionInMillis = 0, isFinished = 1, lastTimeListenedAt = ?, finishedAt = ?",
            courseId, now, now, now, now
        )
    }

    /**
     * Only updates an existing playback row: a course without one is left untouched, and
     * lastTimeListenedAt is kept either way.
     */
    override suspend fun resetCourseProgress(courseId: String) = execute(
        "UPDATE playback_details SET isFinished = 0, finishedAt = NULL, playbackPositionInMillis = 0 WHERE id = ?",
        courseId
    )

    /**
     * Only course rows are deleted here. clearFilesWithUrlIdsNotIn finds daily files through these
     * rows, so it has no effect on those files once this has run.
     */
    override suspend fun clearAllProgressLinks() = execute("DELETE FROM course WHERE isDaily = 1")

    /**
     * The comparison packId = ? is worked out for each row: the row for this pack gets 1 and every
     * other pack row of the course gets 0. With packs A and B and packId B, A becomes 0 and B
     * becomes 1.
     */
    override suspend fun updateCourseFiles(courseId: String, packId: String) =
        execute("UPDATE pack_course SET isPrimaryPack = (packId = ?) WHERE courseId = ?", packId, courseId)

    /**
     * Runs in one write transaction, so the batch is stored in full or, if it fails, not at all.
     */
    override suspend fun addDownloadFiles(data: List<FileEntity>) {
        performSuspending(__db, false, true) { fileAdapter.insert(it, data) }
    }

    /**
     * Goes through the same adapter and statement as addDownloadFiles.
     */
    override suspend fun updateDownloadFiles(data: List<FileEntity>) {
        performSuspending(__db, false, true) { fileAdapter.insert(it, data) }
    }

    /**
     * Overwrites every status column at once, so a null localTrackUri or localTrackUriTwo clears
     * the stored value. Through bindAll the Boolean binds as 1 or 0 and progress binds as a
     * double.
     */
    override suspend fun updateFileStatus(data: FileEntity) = execute(
        "UPDATE file SET localTrackUri = ?, localTrackUriTwo = ?, progress = ?, isDownloading = ?, updatedAt = ?, downloadedAt = ? WHERE id = ?",
        data.localTrackUri, data.localTrackUriTwo, data.progress, data.isDownloading,
        InstantConverter.fromInstant(data.updatedAt), InstantConverter.fromInstant(data.downloadedAt), data.id
    )

    /**
     * One marker per id, each matched against file ids.
     */
    override suspend fun removeFilesByUrlIds(urlIds: List<String>) =
        execute("DELETE FROM file WHERE id IN (${placeholders(urlIds.size)})", *urlIds.toTypedArray())

    /**
     * File rows carry their course's id, which the course subquery in clearFilesWithUrlIdsNotIn
     * also relies on, so this deletes that course's file.
     */
    override suspend fun removeCourseFiles(courseId: String) = execute("DELETE FROM file WHERE id = ?", courseId)

    override suspend fun deleteFilesInPack(packId: List<String>) = removeFilesByUrlIds(packId)

    /**
     * Deletes every file row, whether downloaded or not.
     */
    override suspend fun clearFilesAndUnFetchedLinks() = execute("DELETE FROM file")

    /**
     * Only the daily courses' files can be deleted. With daily courses a, b and c and urlIds [b],
     * the files of a and c are deleted and b's is kept, while files of non-daily courses stay.
     */
    override suspend fun clearFilesWithUrlIdsNotIn(urlIds: List<String>) = execute(
        "DELETE FROM file WHERE id IN (SELECT id FROM course WHERE isDaily = 1) AND id NOT IN (${placeholders(urlIds.size)})",
        *urlIds.toTypedArray()
    )

    override suspend fun clearPendingFiles() = execute("DELETE FROM file WHERE localTrackUri IS NULL")

    /**
     * productId is matched against packId in pack_course, and the pack's downloaded files are
     * kept.
     */
    override suspend fun removePendingLinkedCoursesByProductId(productId: String) = execute(
        "DELETE FROM file WHERE localTrackUri IS NULL AND id IN (SELECT courseId FROM pack_course WHERE packId = ?)",
        productId
    )

    /**
     * Every observed query watches all of VIEW_TABLES, so a change to any of them runs it again,
     * even when the rows it returns are unaffected.
     */
    private fun observeViews(where: String, vararg args: Any?): Flow<List<CourseViewEntity>> =
        createFlow(__db, false, VIEW_TABLES) { connection -> queryViews(connection, where, *args) }

    /**
     * Runs a single statement in its own write transaction and steps it once, which is enough for
     * INSERT, UPDATE and DELETE statements that return no rows.
     */
    private suspend fun execute(sql: String, vararg args: Any?) {
        performSuspending(__db, false, true) { connection ->
            connection.prepare(sql).use { stmt ->
                stmt.bindAll(args)
                stmt.step()
            }
        }
    }

    /**
     * id and remoteTrackUri must not be NULL, or the !! throws; a NULL progress reads as 0.
     */
    private fun queryFiles(connection: SQLiteConnection, where: String, vararg args: Any?): List<FileEntity> =
        connection.prepare("SELECT * FROM file $where").use { stmt ->
            stmt.bindAll(args)
            val row = Row(stmt)
            buildList {
                while (stmt.step()) {
                    add(
                        FileEntity(
                            id = row.text("id")!!,
                            remoteTrackUri = row.text("remoteTrackUri")!!,
                            remoteTrackUriTwo = row.text("remoteTrackUriTwo"),
                            localTrackUri = row.text("localTrackUri"),
                            localTrackUriTwo = row.text("localTrackUriTwo"),
                            isVisible = row.flag("isVisible"),
                            progress = row.real("progress") ?: 0f,
                            isDownloading = row.flag("isDownloading"),
                            updatedAt = row.time("updatedAt"),
                            downloadedAt = row.time("downloadedAt"),
                            isSmartDownload = row.flag("isSmartDownload"),
                        )
                    )
                }
            }
        }

    /**
     * Row maps columns by name, so a column missing from the view fails with
     * NoSuchElementException. id and courseType must not be NULL. A NULL isFinished stays null,
     * unlike the flags, which read NULL as false. primaryPackId, authors and partialCourses are
     * not read from the view and always come back null or empty.
     */
    internal fun queryViews(connection: SQLiteConnection, where: String, vararg args: Any?): List<CourseViewEntity> =
        connection.prepare("SELECT * FROM CourseViewEntity $where").use { stmt ->
            stmt.bindAll(args)
            // The name index is built once per statement, before stepping, and reused for every
            // row.
            val row = Row(stmt)
            buildList {
                while (stmt.step()) {
                    add(
                        CourseViewEntity(
                            title = row.text("title"),
                            subtitle = row.text("subtitle"),
                            isFree = row.flag("isFree"),
                            isAvailable = row.flag("isAvailable"),
                            image = row.text("image"),
                            headImage = row.text("headImage"),
                            favoriteId = row.long("favoriteId")?.toInt(),
                            progressId = row.text("progressId"),
                            isProgressSynchronized = row.flag("isProgressSynchronized"),
                            remoteTrackUri = row.text("remoteTrackUri"),
                            hlsTrackUri = row.text("hlsTrackUri"),
                            remoteTrackUriTwo = row.text("remoteTrackUriTwo"),
                            hlsTrackUriTwo = row.text("hlsTrackUriTwo"),
                            localTrackUri = row.text("localTrackUri"),
                            localTrackUriTwo = row.text("localTrackUriTwo"),
                            backupDailyId = row.long("backupDailyId")?.toInt(),
                            number = row.long("number")?.toInt(),
                            isExtendingSessionAvailable = row.flag("isExtendingSessionAvailable"),
                            thumbnail = row.text("thumbnail"),
                            headThumbnail = row.text("headThumbnail"),
                            duration = row.long("duration"),
                            durationTwo = row.long("durationTwo"),
                            isFinished = row.long("isFinished")?.let { it != 0L },
                            date = row.time("date"),
                            courseType = row.text("courseType")!!,
                            fileDownloadProgress = row.real("fileDownloadProgress"),
                            isProgressVisible = row.flag("isProgressVisible"),
                            playbackPositionInMillis = row.long("playbackPositionInMillis") ?: 0L,
                            lastTimeListenedAt = row.time("lastTimeListenedAt"),
                            id = row.text("id")!!,
                            isShareable = row.flag("isShareable"),
                            isDaily = row.flag("isDaily"),
                            isDailyRandomizationEnabled = row.flag("isDailyRandomizationEnabled"),
                            playerTitle = row.text("playerTitle"),
                            favoritedAt = row.time("favoritedAt"),
                            customName = row.text("customName"),
                            updatedAt = row.time("updatedAt"),
                            createdAt = row.time("createdAt"),
                            colorDark = row.text("colorDark"),
                            colorLight = row.text("colorLight"),
                            downloadedAt = row.time("downloadedAt"),
                            isSmartDownloaded = row.flag("isSmartDownloaded"),
                            courseMoreInfoId = row.text("courseMoreInfoId"),
                            description = row.text("description"),
                            courseSubtitle = row.text("courseSubtitle"),
                            isReadMoreExtended = row.flag("isReadMoreExtended"),
                            audioId = row.text("audioId"),
                            newUntil = row.time("newUntil"),
                            isMoment = row.flag("isMoment"),
                            isUserSubscribed = row.flag("isUserSubscribed"),
                            isEphemeral = row.flag("isEphemeral"),
                            isEmbeddingBackgroundAudio = row.flag("isEmbeddingBackgroundAudio"),
                            extensionPositionInMillis = row.long("extensionPositionInMillis") ?: 0L,
                            extensionPositionInMillisTwo = row.long("extensionPositionInMillisTwo") ?: 0L,
                            finishedAt = row.time("finishedAt"),
                            primaryPackId = null,
                            authors = emptyList(),
                            partialCourses = emptyList(),
                        )
                    )
                }
            }
        }

    /** Reads the current row's columns by name; a NULL column reads as null. */
    private class Row(private val stmt: SQLiteStatement) {
        /**
         * Built from the statement's column names; if two columns share a name, the later index
         * wins.
         */
        private val index = (0 until stmt.getColumnCount()).associateBy { stmt.getColumnName(it) }

        /**
         * getValue throws for an unknown name, and a NULL value yields null, so the typed readers
         * never read it.
         */
        private fun column(name: String): Int? = index.getValue(name).takeUnless { stmt.isNull(it) }

        fun text(name: String): String? = column(name)?.let(stmt::getText)

        fun long(name: String): Long? = column(name)?.let(stmt::getLong)

        fun real(name: String): Float? = column(name)?.let { stmt.getDouble(it).toFloat() }

        /**
         * NULL and 0 read as false; any other integer reads as true.
         */
        fun flag(name: String): Boolean = (long(name) ?: 0L) != 0L

        /**
         * Reads the column as epoch milliseconds and leaves the conversion, including that of a
         * NULL column, to InstantConverter.
         */
        fun time(name: String): Instant? = InstantConverter.fromLong(long(name))
    }

    private companion object {
        /** The tables the CourseViewEntity view reads, so that a change to any of them re-runs its queries. */
        val VIEW_TABLES = arrayOf(
            "course", "favorite_course", "user_progress", "file", "playback_details", "backup_daily_course",
            "course_more_info", "custom_name", "user"
        )

        /**
         * A count of 3 gives "?,?,?" and a count of 0 gives an empty string.
         */
        fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

        /**
         * Binds each argument at its 1-based position. Float is checked before Number because a
         * Float is also a Number and would otherwise go through toLong, so 0.75f binds as 0.75 and
         * not 0. Any other type throws IllegalArgumentException.
         */
        fun SQLiteStatement.bindAll(args: Array<out Any?>) = args.forEachIndexed { i, arg ->
            when (arg) {
                null -> bindNull(i + 1)
                is String -> bindText(i + 1, arg)
                is Boolean -> bindLong(i + 1, if (arg) 1L else 0L)
                is Float -> bindDouble(i + 1, arg.toDouble())
                is Number -> bindLong(i + 1, arg.toLong())
                else -> throw IllegalArgumentException("Cannot bind $arg")
            }
        }
    }
}
