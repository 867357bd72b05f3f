package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cache.query.EntityInsertAdapter
import app.entity.AuthorCourseEntity
import app.entity.AuthorWithDetailsEntity
import app.entity.BackupDailyCourseEntity
import app.entity.CollectionEntity
import app.entity.ContentInfoEntity
import app.entity.CourseEntity
import app.entity.CourseMoreInfoEntity
import app.entity.CourseTagEntity
import app.entity.MomentEntity
import app.entity.PackCourseEntity
import app.entity.PackEntity
import app.entity.PackMoreInfoEntity
import app.entity.PackViewEntity
import app.entity.PartialCourseEntity
import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.entity.ProgramCompletionScreenEntity
import app.entity.ProgramEntity
import app.entity.ProgramUnitItemEntity
import app.entity.QuoteEntity
import app.entity.TagEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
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

    override fun observePackCourses(): Flowable<List<PackCourseEntity>> =
        createFlow(__db, false, arrayOf("pack_course")) { connection ->
            connection.prepare("SELECT * FROM pack_course ORDER BY packId, coursePackNumber").use { stmt ->
                buildList {
                    while (stmt.step()) add(
                        PackCourseEntity(
                            courseId = stmt.getText(getColumnIndexOrThrow(stmt, "courseId")),
                            packId = stmt.getText(getColumnIndexOrThrow(stmt, "packId")),
                            isPrimaryPack = stmt.flag("isPrimaryPack"),
                            coursePackNumber = stmt.getLong(getColumnIndexOrThrow(stmt, "coursePackNumber")).toInt(),
                        )
                    )
                }
            }
        }.asFlowable(__db.getQueryContext())

    override fun setFavorite(id: String, isFavorite: Boolean) = write { connection ->
        if (isFavorite) {
            connection.execute(
                "INSERT OR REPLACE INTO favorite_course (id, type, bookmarkedAt) VALUES (?, 'Pack', ?)",
                id, Clock.System.now().toEpochMilliseconds()
            )
        } else {
            connection.execute("DELETE FROM favorite_course WHERE id = ?", id)
        }
    }

    override fun insertContent(
        packs: List<PackEntity>,
        authors: List<AuthorWithDetailsEntity>,
        primaryCourse: CourseEntity?,
        collections: List<CollectionEntity>,
        courses: List<CourseEntity>,
        dailies: List<Pair<CourseEntity, MomentEntity>>,
        playlists: List<PlaylistEntity>,
        programs: List<ProgramEntity>,
        quotes: List<QuoteEntity>,
        tags: List<TagEntity>,
        contentInfo: ContentInfoEntity,
    ) = write { connection ->
        connection.insertContent(packs, authors, primaryCourse, collections, courses, dailies, playlists, programs, quotes, tags, contentInfo)
    }

    override fun replaceContent(
        packs: List<PackEntity>,
        authors: List<AuthorWithDetailsEntity>,
        primaryCourse: CourseEntity?,
        collections: List<CollectionEntity>,
        courses: List<CourseEntity>,
        dailies: List<Pair<CourseEntity, MomentEntity>>,
        playlists: List<PlaylistEntity>,
        programs: List<ProgramEntity>,
        quotes: List<QuoteEntity>,
        tags: List<TagEntity>,
        contentInfo: ContentInfoEntity,
    ) = write { connection ->
        // The user's state (playback, bookmarks, names, downloads), the more-info rows written just
        // before, and the backup daily stay.
        REPLACED_TABLES.forEach { connection.execute("DELETE FROM $it") }
        connection.insertContent(packs, authors, primaryCourse, collections, courses, dailies, playlists, programs, quotes, tags, contentInfo)
    }

    private fun SQLiteConnection.insertContent(
        packs: List<PackEntity>,
        authors: List<AuthorWithDetailsEntity>,
        primaryCourse: CourseEntity?,
        collections: List<CollectionEntity>,
        courses: List<CourseEntity>,
        dailies: List<Pair<CourseEntity, MomentEntity>>,
        playlists: List<PlaylistEntity>,
        programs: List<ProgramEntity>,
        quotes: List<QuoteEntity>,
        tags: List<TagEntity>,
        contentInfo: ContentInfoEntity,
    ) {
        EntityInsertAdapter(0).insert(this, authors.map { it.author })
        EntityInsertAdapter(3).insert(this, authors.map { it.details })
        val allCourses = courses + dailies.map { it.first } + listOfNotNull(primaryCourse)
        EntityInsertAdapter(17).insert(this, allCourses)
        EntityInsertAdapter(2).insert(this, allCourses.flatMap { (it.authors as List<*>).filterIsInstance<AuthorCourseEntity>() })
        EntityInsertAdapter(15).insert(this, allCourses.flatMap { it.tags.filterIsInstance<CourseTagEntity>() })
        EntityInsertAdapter(16).insert(this, allCourses.flatMap { (it.partialCourses as List<*>).filterIsInstance<PartialCourseEntity>() })
        EntityInsertAdapter(20).insert(this, dailies.map { it.second })
        primaryCourse?.let { EntityInsertAdapter(7).insert(this, BackupDailyCourseEntity(it.id)) }
        // A course's primary pack is the first pack that lists it.
        val primaryPacks = HashMap<String, String>()
        for (pack in packs) {
            execute(
                "INSERT OR REPLACE INTO pack (id, parentId, title, image, type, number, isAutoPlayVisible, category, isHidden, " +
                    "description, isDisplayingPackImageForCourses, isReadMoreExtended, thumbnail, publishDate, isMasterPack, " +
                    "backgroundColor, carouselColor, label, labelUntil) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                pack.id, pack.parentId, pack.title, pack.image, pack.type, pack.number, pack.isAutoPlayVisible, pack.category,
                pack.isHidden, pack.description, pack.isDisplayingPackImageForCourses, pack.isReadMoreExtended, pack.thumbnail,
                pack.publishDate, pack.isMasterPack, pack.backgroundColor, pack.carouselColor, pack.label, pack.labelUntil
            )
            pack.courses.forEachIndexed { number, courseId ->
                execute(
                    "INSERT OR REPLACE INTO pack_course (courseId, packId, isPrimaryPack, coursePackNumber) VALUES (?,?,?,?)",
                    courseId, pack.id, primaryPacks.getOrPut(courseId) { pack.id } == pack.id, number
                )
            }
        }
        EntityInsertAdapter(9).insert(this, collections)
        EntityInsertAdapter(10).insert(this, collections.flatMap { it.items })
        for (playlist in playlists) {
            execute(
                "INSERT OR REPLACE INTO playlist (id, clientId, title, description, imageUri, type, createdAt, updatedAt, newUntil, isHidden) " +
                    "VALUES (?,?,?,?,?,?,?,?,?,?)",
                playlist.id, playlist.clientId, playlist.title, playlist.description, playlist.imageUri, playlist.type,
                playlist.createdAt, playlist.updatedAt, playlist.newUntil, playlist.isHidden
            )
            for (session in playlist.sessions.filterIsInstance<PlaylistSessionEntity>()) {
                execute(
                    "INSERT OR REPLACE INTO playlist_session (sessionId, playlistId, sessionType, sessionPlaylistNumber) VALUES (?,?,?,?)",
                    session.sessionId, session.playlistId, session.sessionType, session.sessionPlaylistNumber
                )
            }
        }
        for (program in programs) {
            execute(
                "INSERT OR REPLACE INTO program (id, title, subtitle, description, summary, summaryTitle, label, labelUntil, isNewUntil, " +
                    "publishDate, isAutoPlayEnabled, category, type, interval, imageUrl) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                program.id, program.title, program.subtitle, program.description, program.summary, program.summaryTitle, program.label,
                program.labelUntil, program.isNewUntil, program.publishDate, program.isAutoPlayEnabled, program.category, program.type,
                program.interval, program.imageUrl
            )
            completionScreen(program.completionScreen)
            for (author in program.authors) {
                execute(
                    "INSERT OR REPLACE INTO author_program (authorId, programId, type, position) VALUES (?,?,?,?)",
                    author.authorId, author.programId, author.type, author.position
                )
            }
            for (part in program.parts) {
                execute(
                    "INSERT OR REPLACE INTO program_part (id, programId, title, description, position, fontColor, imageUrl) " +
                        "VALUES (?,?,?,?,?,?,?)",
                    part.id, part.programId, part.title, part.description, part.position, part.fontColor, part.imageUrl
                )
                completionScreen(part.completionScreen)
                for (content in part.recommendedContents) {
                    execute(
                        "INSERT OR REPLACE INTO program_part_recommended_content (programPartId, contentId, position) VALUES (?,?,?)",
                        content.programPartId, content.contentId, content.position
                    )
                }
                for (unit in part.units) {
                    execute(
                        "INSERT OR REPLACE INTO program_unit (id, programPartId, title, subtitle, description, position) VALUES (?,?,?,?,?,?)",
                        unit.id, unit.programPartId, unit.title, unit.subtitle, unit.description, unit.position
                    )
                    completionScreen(unit.completionScreen)
                    for (item in unit.items.filterIsInstance<ProgramUnitItemEntity>()) {
                        execute(
                            "INSERT OR REPLACE INTO program_unit_item (id, programUnitId, hash, type, position) VALUES (?,?,?,?,?)",
                            item.id, item.programUnitId, item.hash, item.type, item.position
                        )
                    }
                }
            }
        }
        for (quote in quotes) {
            execute(
                "INSERT OR REPLACE INTO quote (id, authorId, readerId, text, courseId, imageUri, imagePosition, quoteType, notificationDate) " +
                    "VALUES (?,?,?,?,?,?,?,?,?)",
                quote.id, quote.authorId, quote.readerId, quote.text, quote.courseId, quote.imageUri, quote.imagePosition,
                quote.quoteType, quote.notificationDate
            )
        }
        EntityInsertAdapter(14).insert(this, tags)
        EntityInsertAdapter(22).insert(this, contentInfo.playbackDetails)
        EntityInsertAdapter(8).insert(this, contentInfo.bookmarks)
        EntityInsertAdapter(13).insert(this, contentInfo.customNames)
    }

    private fun SQLiteConnection.completionScreen(screen: ProgramCompletionScreenEntity?) {
        screen ?: return
        execute(
            "INSERT OR REPLACE INTO program_completion_screen (ownerId, ownerType, title, description, label, contentIds) VALUES (?,?,?,?,?,?)",
            screen.ownerId, screen.ownerType, screen.title, screen.description, screen.label, screen.contentIds
        )
    }

    override fun insertCourseMoreInfo(moreInfo: List<CourseMoreInfoEntity>) = write { connection ->
        EntityInsertAdapter(21).insert(connection, moreInfo)
    }

    override fun insertPackMoreInfo(moreInfo: List<PackMoreInfoEntity>) = write { connection ->
        moreInfo.forEach { connection.execute("INSERT OR REPLACE INTO pack_more_info (id, info) VALUES (?, ?)", it.id, it.info) }
    }

    override fun findPrimaryCourse(): String? = performBlocking(__db, true, false) { connection ->
        connection.prepare("SELECT id FROM backup_daily_course LIMIT 1").use { if (it.step()) it.getText(0) else null }
    }

    override fun deleteCourseById(id: String): Completable =
        Completable.fromAction { write { it.execute("DELETE FROM course WHERE id = ?", id) } }

    override fun deleteAuthorsById(id: String): Completable = Completable.fromAction {
        write { connection ->
            connection.execute("DELETE FROM author_pack WHERE packHash = ?", id)
            connection.execute("DELETE FROM author_course WHERE courseId = ?", id)
        }
    }

    override fun getPacksByHash(hash: String): Single<List<String>> =
        Single.fromCallable { performBlocking(__db, true, false) { readIds(it, "SELECT id FROM pack WHERE id = ?", hash) } }

    override fun setRead(id: String, isRead: Boolean): Completable = Completable.fromAction {
        write { connection ->
            if (isRead) {
                connection.execute(
                    "INSERT INTO playback_details (id, playbackPositionInMillis, finishedAt, isFinished) " +
                        "SELECT courseId, 0, ?, 1 FROM pack_course WHERE packId = ? " +
                        "ON CONFLICT(id) DO UPDATE SET isFinished = 1, finishedAt = excluded.finishedAt",
                    Clock.System.now().toEpochMilliseconds(), id
                )
            } else {
                connection.execute(
                    "UPDATE playback_details SET isFinished = 0, finishedAt = NULL " +
                        "WHERE id IN (SELECT courseId FROM pack_course WHERE packId = ?)",
                    id
                )
            }
        }
    }

    override fun deleteAll(): Completable = Completable.fromAction {
        write { connection -> (REPLACED_TABLES + KEPT_CONTENT_TABLES).forEach { connection.execute("DELETE FROM $it") } }
    }

    private fun <T> write(block: (SQLiteConnection) -> T): T = performBlocking(__db, false, true, block)

    private fun SQLiteConnection.execute(sql: String, vararg args: Any?) {
        prepare(sql).use { stmt ->
            args.forEachIndexed { i, arg ->
                when (arg) {
                    null -> stmt.bindNull(i + 1)
                    is String -> stmt.bindText(i + 1, arg)
                    is Boolean -> stmt.bindLong(i + 1, if (arg) 1L else 0L)
                    is Number -> stmt.bindLong(i + 1, arg.toLong())
                    is Instant -> stmt.bindLong(i + 1, arg.toEpochMilliseconds())
                    is Enum<*> -> stmt.bindText(i + 1, arg.name)
                    else -> throw IllegalArgumentException("Cannot bind $arg")
                }
            }
            stmt.step()
        }
    }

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

    private companion object {
        /** The content tables that a replacing sync empties first (children before their parents). */
        val REPLACED_TABLES = listOf(
            "pack_course", "pack", "author_pack", "author_course", "author_details", "author", "course_tag", "tag",
            "partial_course", "moment", "course", "collection_item", "collection", "playlist_session", "playlist",
            "quote", "program_completion_screen", "author_program", "program_unit_item", "program_unit",
            "program_part_recommended_content", "program_part", "program"
        )

        /** The content rows a replacing sync keeps and clearing all content deletes too. */
        val KEPT_CONTENT_TABLES = listOf("course_more_info", "pack_more_info", "backup_daily_course")
    }
}
