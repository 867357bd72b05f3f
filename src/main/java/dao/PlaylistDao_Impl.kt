/*
 * Stores playlists, their session rows, and the courses and clips those sessions name. Reads are
 * Room flows that re-run their query whenever one of the listed tables changes. Each read builds
 * its list by stepping a statement and reading columns by name through the companion's helpers.
 * Writes run inside a transaction via performSuspending, either through the two insertion adapters
 * or through the companion's execute, which binds positional arguments and steps once. Course rows
 * are read by delegating to a CourseDao_Impl built on the same database.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.cache.query.EntityInsertionAdapter
import app.entity.ContentSource
import app.entity.CourseViewEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithCourseEntity
import app.entity.PlaylistEntity
import app.entity.PlaylistSessionEntity
import app.entity.UserKind
import converter.InstantConverter
import kotlinx.coroutines.flow.Flow
import playlist.PlaylistViewEntity

/**
 * Room implementation of [PlaylistDao] over the database it was built for. Inserts go through the
 * tree's [EntityInsertionAdapter] (kind 28: playlist, 18: playlist_session); courses are read
 * through [CourseDao_Impl]'s CourseViewEntity reader.
 */
class PlaylistDao_Impl(private val __db: RoomDatabase) : PlaylistDao {
    private val playlistAdapter = EntityInsertionAdapter(28)
    private val sessionAdapter = EntityInsertionAdapter(18)
    /**
     * A second DAO over the same database, used here only for its queryViews reader in
     * observeSessionItems and observeClipItems.
     */
    private val courses = CourseDao_Impl(__db)

    /**
     * Re-runs when playlist, favorite_course or user_pinned_item changes. Columns read with !!
     * must be non-null or the read throws. UserKind.valueOf throws on a stored name it does not
     * know, and flag reads a NULL as false.
     */
    override fun observePlaylistEntities(): Flow<List<PlaylistViewEntity>> =
        createFlow(__db, false, arrayOf("playlist", "favorite_course", "user_pinned_item")) { connection ->
            connection.prepare("SELECT * FROM PlaylistViewEntity").use { stmt ->
                buildList {
                    while (stmt.step()) {
                        add(
                            PlaylistViewEntity(
                                id = stmt.text("id")!!,
                                clientId = stmt.text("clientId"),
                                title = stmt.text("title")!!,
                                description = stmt.text("description")!!,
                                imageUri = stmt.text("imageUri"),
                                type = UserKind.valueOf(stmt.text("type")!!),
                                createdAt = stmt.time("createdAt")!!,
                                updatedAt = stmt.time("updatedAt")!!,
                                newUntil = stmt.time("newUntil"),
                                isBookmarked = stmt.flag("isBookmarked"),
                                bookmarkedAt = stmt.time("bookmarkedAt"),
                                isHidden = stmt.flag("isHidden"),
                                isPinned = stmt.flag("isPinned"),
                            )
                        )
                    }
                }
            }
        }

    /**
     * Ordering by playlistId then sessionPlaylistNumber groups each playlist's rows in their
     * sequence. For example, rows (p1,2), (p2,1), (p1,1) come out as p1/1, p1/2, p2/1.
     */
    override fun observePlaylistSessions(): Flow<List<PlaylistSessionEntity>> =
        createFlow(__db, false, arrayOf("playlist_session")) { connection ->
            connection.prepare("SELECT * FROM playlist_session ORDER BY playlistId, sessionPlaylistNumber").use { stmt ->
                buildList {
                    while (stmt.step()) {
                        add(
                            PlaylistSessionEntity(
                                sessionId = stmt.text("sessionId")!!,
                                playlistId = stmt.text("playlistId")!!,
                                sessionType = ContentSource.valueOf(stmt.text("sessionType")!!),
                                sessionPlaylistNumber = stmt.getLong(stmt.column("sessionPlaylistNumber")).toInt(),
                            )
                        )
                    }
                }
            }
        }

    /**
     * Builds one placeholder per id, so three ids give id IN (?,?,?). The ids are passed on to
     * queryViews to bind, and the query re-runs when any table the course view reads changes.
     */
    override fun observeSessionItems(ids: List<String>): Flow<List<CourseViewEntity>> =
        createFlow(__db, false, COURSE_TABLES) { connection ->
            courses.queryViews(connection, "WHERE id IN (${placeholders(ids.size)})", *ids.toTypedArray())
        }

    /**
     * Runs two queries in one flow block: first the clips with their playback and bookmark
     * columns, then the courses those clips name, which are joined in memory. The table list adds
     * partial_course to the course tables, so changes to clips or their stats re-run it.
     */
    override fun observeClipItems(ids: List<String>): Flow<List<PartialCourseWithCourseEntity>> =
        createFlow(__db, false, COURSE_TABLES + "partial_course") { connection ->
            val sql = "SELECT clip.*, details.isFinished AS clipIsFinished, " +
                "details.playbackPositionInMillis AS clipPosition, details.lastTimeListenedAt AS clipListenedAt, " +
                "bookmark.id AS bookmarkId, bookmark.bookmarkedAt AS clipBookmarkedAt FROM partial_course AS clip " +
                "LEFT JOIN playback_details AS details ON details.id = clip.id " +
                "LEFT JOIN favorite_course AS bookmark ON bookmark.id = clip.id " +
                "WHERE clip.id IN (${placeholders(ids.size)})"
            // Binding is 1-based, so the id at list index i goes to placeholder i + 1.
            val clips = connection.prepare(sql).use { stmt ->
                ids.forEachIndexed { i, id -> stmt.bindText(i + 1, id) }
                buildList {
                    while (stmt.step()) {
                        // A NULL createdAt becomes DISTANT_PAST instead of failing the read.
                        val clip = PartialCourseEntity(
                            id = stmt.text("id")!!,
                            contentId = stmt.text("contentId")!!,
                            title = stmt.text("title")!!,
                            description = stmt.text("description")!!,
                            startTimeMs = stmt.getLong(stmt.column("startTimeMs")),
                            endTimeMs = stmt.getLong(stmt.column("endTimeMs")),
                            category = stmt.text("category")!!,
                            createdAt = stmt.time("createdAt") ?: kotlinx.datetime.Instant.DISTANT_PAST,
                        )
                        // Both joins are LEFT, so a clip with no playback_details row reads as
                        // unfinished, at position 0, with no listened time. A clip counts as
                        // bookmarked exactly when a favorite_course row with its id exists.
                        add(
                            ClipRow(
                                clip, stmt.flag("clipIsFinished"), stmt.long("clipPosition") ?: 0L,
                                stmt.time("clipListenedAt"), stmt.text("bookmarkId") != null, stmt.time("clipBookmarkedAt")
                            )
                        )
                    }
                }
            }
            // Using distinct makes the course query carry each course once, so clips a and b of
            // course c give a single placeholder for c. associateBy then keys the courses by id
            // for the lookup below, which keeps the clip order of the first query.
            val contentIds = clips.map { it.clip.contentId }.distinct()
            val coursesById = courses.queryViews(connection, "WHERE id IN (${placeholders(contentIds.size)})", *contentIds.toTypedArray())
                .associateBy { it.id }
            // A clip whose course is not stored is left out.
            clips.mapNotNull { row ->
                coursesById[row.clip.contentId]?.let { course ->
                    PartialCourseWithCourseEntity(
                        row.clip, course, row.isFinished, row.position, row.listenedAt, row.isBookmarked, row.bookmarkedAt
                    )
                }
            }
        }

    /**
     * Both adapters write in the same transaction: playlists first, then every playlist's sessions
     * flattened into one list.
     */
    override suspend fun insertPlaylist(playlists: List<PlaylistEntity>) {
        performSuspending(__db, false, true) { connection ->
            playlistAdapter.insert(connection, playlists)
            sessionAdapter.insert(connection, playlists.flatMap { it.sessions })
        }
    }

    override suspend fun updatePlaylistId(oldId: String, newId: String) {
        // The session rows move with the playlist in the same transaction, so that the foreign key
        // from playlist_session holds when it commits.
        performSuspending(__db, false, true) { connection ->
            connection.execute("PRAGMA defer_foreign_keys = ON")
            connection.execute("UPDATE playlist SET id = ? WHERE id = ?", newId, oldId)
            connection.execute("UPDATE playlist_session SET playlistId = ? WHERE playlistId = ?", newId, oldId)
        }
    }

    override suspend fun updatePlaylistSessionsId(oldId: String, newId: String) =
        write("UPDATE playlist_session SET playlistId = ? WHERE playlistId = ?", newId, oldId)

    /**
     * Session rows are deleted before the playlist row, in one transaction, so no session row is
     * left naming the removed playlist id.
     */
    override suspend fun deletePlaylist(id: String) {
        performSuspending(__db, false, true) { connection ->
            connection.execute("DELETE FROM playlist_session WHERE playlistId = ?", id)
            connection.execute("DELETE FROM playlist WHERE id = ?", id)
        }
    }

    /**
     * Deletes only the listed session rows, each matched on all three of its columns, then the
     * playlist row by id. Sessions of the playlist that are not in the list are not touched here.
     */
    override suspend fun deletePlaylistWithItems(playlist: PlaylistEntity, playlistSessions: List<PlaylistSessionEntity>) {
        performSuspending(__db, false, true) { connection ->
            for (session in playlistSessions) {
                connection.execute(
                    "DELETE FROM playlist_session WHERE sessionId = ? AND playlistId = ? AND sessionPlaylistNumber = ?",
                    session.sessionId, session.playlistId, session.sessionPlaylistNumber.toLong()
                )
            }
            connection.execute("DELETE FROM playlist WHERE id = ?", playlist.id)
        }
    }

    override suspend fun removePlaylist(id: String) = write("UPDATE playlist SET isHidden = 1 WHERE id = ?", id)

    /**
     * Overwrites every listed column of the row matching playlist.id; the id itself is not
     * changed. The boolean is bound as 1L or 0L because execute binds only null, String and Number
     * and throws on anything else. Instants go through InstantConverter.
     */
    override suspend fun updatePlaylist(playlist: PlaylistEntity) = write(
        "UPDATE playlist SET clientId = ?, title = ?, description = ?, imageUri = ?, type = ?, createdAt = ?, " +
            "updatedAt = ?, newUntil = ?, isHidden = ? WHERE id = ?",
        playlist.clientId, playlist.title, playlist.description, playlist.imageUri, playlist.type.name,
        InstantConverter.fromInstant(playlist.createdAt), InstantConverter.fromInstant(playlist.updatedAt),
        InstantConverter.fromInstant(playlist.newUntil), if (playlist.isHidden) 1L else 0L, playlist.id
    )

    override suspend fun deletePlaylistSessions(playlistId: String) =
        write("DELETE FROM playlist_session WHERE playlistId = ?", playlistId)

    override suspend fun insertPlaylistSessions(sessions: List<PlaylistSessionEntity>) {
        performSuspending(__db, false, true) { connection -> sessionAdapter.insert(connection, sessions) }
    }

    /**
     * Each call runs its single statement in its own write transaction.
     */
    private suspend fun write(sql: String, vararg args: Any?) {
        performSuspending(__db, false, true) { connection -> connection.execute(sql, *args) }
    }

    /** A clip row with the stats read beside it. */
    private class ClipRow(
        val clip: PartialCourseEntity,
        val isFinished: Boolean,
        val position: Long,
        val listenedAt: kotlinx.datetime.Instant?,
        val isBookmarked: Boolean,
        val bookmarkedAt: kotlinx.datetime.Instant?,
    )

    private companion object {
        /** The tables the CourseViewEntity view reads, so that a change to any of them re-runs the item queries. */
        val COURSE_TABLES = arrayOf(
            "course", "favorite_course", "user_progress", "file", "playback_details", "backup_daily_course",
            "course_more_info", "custom_name", "user"
        )

        /**
         * Gives count question marks joined by commas: 3 gives ?,?,? and 0 gives an empty string.
         */
        fun placeholders(count: Int): String = List(count) { "?" }.joinToString(",")

        /**
         * Scans the result columns in order and returns the first with exactly this name; first
         * throws NoSuchElementException when none matches. The scan runs on every call, so once
         * per column per row.
         */
        fun SQLiteStatement.column(name: String): Int = (0 until getColumnCount()).first { getColumnName(it) == name }

        fun SQLiteStatement.text(name: String): String? = column(name).let { if (isNull(it)) null else getText(it) }

        fun SQLiteStatement.long(name: String): Long? = column(name).let { if (isNull(it)) null else getLong(it) }

        /**
         * A NULL is read as false, and any non-zero value as true.
         */
        fun SQLiteStatement.flag(name: String): Boolean = column(name).let { !isNull(it) && getLong(it) != 0L }

        fun SQLiteStatement.time(name: String): kotlinx.datetime.Instant? =
            column(name).let { if (isNull(it)) null else InstantConverter.fromLong(getLong(it)) }

        /**
         * Binds args in order to 1-based positions, steps the statement once and closes it through
         * use, even if binding throws. No result row is read, so it serves statements whose output
         * is not needed.
         */
        fun SQLiteConnection.execute(sql: String, vararg args: Any?) {
            prepare(sql).use { stmt ->
                args.forEachIndexed { i, arg ->
                    when (arg) {
                        null -> stmt.bindNull(i + 1)
                        is String -> stmt.bindText(i + 1, arg)
                        is Number -> stmt.bindLong(i + 1, arg.toLong())
                        else -> throw IllegalArgumentException("Cannot bind $arg")
                    }
                }
                stmt.step()
            }
        }
    }
}
