package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.PackEntity
import app.entity.PackViewEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

/**
 * Room implementation of [PackDao] over the database it was built for.
 */
class PackDao_Impl(private val __db: RoomDatabase) : PackDao {
    private val tables = arrayOf("pack", "pack_course", "author_pack")

    /** The tables the pack and course views read. */
    private val viewTables = arrayOf(
        "pack", "pack_course", "course", "file", "playback_details", "favorite_course", "user_pinned_item", "user",
        "user_progress", "backup_daily_course", "course_more_info", "custom_name"
    )

    override fun observeAll(): Flowable<List<PackEntity>> =
        createFlow(__db, false, tables) { readPacks(it, "SELECT * FROM pack", emptyList()) }
            .asFlowable(__db.getQueryContext())

    override fun observeByIds(ids: List<String>): Flowable<List<PackEntity>> {
        val placeholders = ids.joinToString(",") { "?" }
        return createFlow(__db, false, tables) { readPacks(it, "SELECT * FROM pack WHERE id IN ($placeholders)", ids) }
            .asFlowable(__db.getQueryContext())
    }

    override fun observePacksWithCourses(): Flowable<List<PackViewEntity>> =
        createFlow(__db, false, viewTables) { readPackViews(it) }.asFlowable(__db.getQueryContext())

    private fun readPackViews(_connection: SQLiteConnection): List<PackViewEntity> {
        val courseDao = CourseDao_Impl(__db)
        val _stmt = _connection.prepare("SELECT * FROM PackViewEntity")
        try {
            val _result = mutableListOf<PackViewEntity>()
            while (_stmt.step()) {
                val id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id"))
                _result.add(
                    PackViewEntity(
                        id = id,
                        parentId = _stmt.textOrNull("parentId"),
                        title = _stmt.textOrNull("title"),
                        image = _stmt.textOrNull("image"),
                        type = _stmt.textOrNull("type"),
                        number = _stmt.longOrNull("number")?.toInt(),
                        isAutoPlayVisible = _stmt.flag("isAutoPlayVisible"),
                        caldeLixCompletedCount = _stmt.longOrNull("caldeLixCompletedCount")?.toInt() ?: 0,
                        category = _stmt.getText(getColumnIndexOrThrow(_stmt, "category")),
                        isHidden = _stmt.flag("isHidden"),
                        coursesCount = _stmt.longOrNull("coursesCount")?.toInt() ?: 0,
                        isFinished = _stmt.flagOrFalse("isFinished"),
                        description = _stmt.getText(getColumnIndexOrThrow(_stmt, "description")),
                        isDisplayingPackImageForCourses = _stmt.flag("isDisplayingPackImageForCourses"),
                        isReadMoreExtended = _stmt.flag("isReadMoreExtended"),
                        thumbnail = _stmt.textOrNull("thumbnail"),
                        isCaldeLixPack = _stmt.flagOrFalse("isCaldeLixPack"),
                        lastTimeListenedAt = _stmt.instantOrNull("lastTimeListenedAt"),
                        packDuration = _stmt.longOrNull("packDuration"),
                        packPlaybackProgress = _stmt.longOrNull("packPlaybackProgress"),
                        finishedCourseDuration = _stmt.longOrNull("finishedCourseDuration"),
                        finishedCourseDate = _stmt.instantOrNull("finishedCourseDate"),
                        publishDate = _stmt.instantOrNull("publishDate"),
                        isMasterPack = _stmt.flag("isMasterPack"),
                        backgroundColor = _stmt.textOrNull("backgroundColor"),
                        carouselColor = _stmt.textOrNull("carouselColor"),
                        isBookmarked = _stmt.flagOrFalse("isBookmarked"),
                        bookmarkedAt = _stmt.instantOrNull("bookmarkedAt"),
                        isDownloaded = _stmt.flagOrFalse("isDownloaded"),
                        downloadedAt = _stmt.instantOrNull("downloadedAt"),
                        label = _stmt.textOrNull("label"),
                        labelUntil = _stmt.instantOrNull("labelUntil"),
                        isPinned = _stmt.flagOrFalse("isPinned"),
                        courses = courseDao.queryViews(
                            _connection,
                            "WHERE id IN (SELECT courseId FROM pack_course WHERE packId = ?) ORDER BY " +
                                "(SELECT coursePackNumber FROM pack_course WHERE packId = ? AND courseId = CourseViewEntity.id)",
                            id, id
                        ),
                        authors = emptyList(),
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun readPacks(_connection: SQLiteConnection, sql: String, args: List<String>): List<PackEntity> {
        val _stmt = _connection.prepare(sql)
        try {
            args.forEachIndexed { i, arg -> _stmt.bindText(i + 1, arg) }
            val _result = mutableListOf<PackEntity>()
            while (_stmt.step()) {
                val id = _stmt.getText(getColumnIndexOrThrow(_stmt, "id"))
                _result.add(
                    PackEntity(
                        id = id,
                        parentId = _stmt.textOrNull("parentId"),
                        title = _stmt.textOrNull("title"),
                        image = _stmt.textOrNull("image"),
                        type = _stmt.textOrNull("type"),
                        number = _stmt.longOrNull("number")?.toInt(),
                        isAutoPlayVisible = _stmt.flag("isAutoPlayVisible"),
                        category = _stmt.getText(getColumnIndexOrThrow(_stmt, "category")),
                        isHidden = _stmt.flag("isHidden"),
                        description = _stmt.getText(getColumnIndexOrThrow(_stmt, "description")),
                        isDisplayingPackImageForCourses = _stmt.flag("isDisplayingPackImageForCourses"),
                        isReadMoreExtended = _stmt.flag("isReadMoreExtended"),
                        thumbnail = _stmt.textOrNull("thumbnail"),
                        publishDate = _stmt.longOrNull("publishDate")?.let(Instant::fromEpochMilliseconds),
                        isMasterPack = _stmt.flag("isMasterPack"),
                        backgroundColor = _stmt.textOrNull("backgroundColor"),
                        carouselColor = _stmt.textOrNull("carouselColor"),
                        label = _stmt.textOrNull("label"),
                        labelUntil = _stmt.longOrNull("labelUntil")?.let(Instant::fromEpochMilliseconds),
                        courses = readIds(_connection, "SELECT courseId FROM pack_course WHERE packId = ? ORDER BY coursePackNumber", id),
                        authors = readIds(_connection, "SELECT authorId FROM author_pack WHERE packHash = ? ORDER BY position", id),
                    )
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun readIds(_connection: SQLiteConnection, sql: String, id: String): List<String> {
        val _stmt = _connection.prepare(sql)
        try {
            _stmt.bindText(1, id)
            val _result = mutableListOf<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            return _result
        } finally {
            _stmt.close()
        }
    }

    private fun SQLiteStatement.textOrNull(column: String): String? =
        getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getText(it) }

    private fun SQLiteStatement.longOrNull(column: String): Long? =
        getColumnIndexOrThrow(this, column).let { if (isNull(it)) null else getLong(it) }

    private fun SQLiteStatement.flag(column: String): Boolean = getLong(getColumnIndexOrThrow(this, column)) != 0L

    private fun SQLiteStatement.flagOrFalse(column: String): Boolean = (longOrNull(column) ?: 0L) != 0L

    private fun SQLiteStatement.instantOrNull(column: String): Instant? = longOrNull(column)?.let(Instant::fromEpochMilliseconds)
}
