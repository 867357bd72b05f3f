/*
 * Turns an integer selector into one fixed action applied to the single argument of invoke.
 * Selectors 0 to 22 treat the argument as a SqlConnection: each prepares one statement, steps it,
 * maps any rows into entity objects and closes the statement in a finally block, and most of these
 * selectors come in pairs that run identical code. Selectors 23 to 28 handle a player mode, a
 * throwable, optional booleans, agenda item lists and a payload, and every other selector
 * registers an analytics singleton on a DI module. The instance holds no state but the selector,
 * so calls are independent; the only link between calls is the data, since selectors 13 and 14
 * change which rows selectors 11, 12, 19 and 20 return.
 */
package app.cache.query

import app.agenda.item.AgendaItemEntity
import app.course.details.PlayerMode
import app.di10.DiModule
import app.di.scope.ScopeRegistry
import app.entity.SectionsDurationData
import app.entity.TeacherMinutesData
import app.entity.UserAgendaItemEntity
import app.entity.UserAvatarEntity
import app.entity.UserPinnedItemEntity
import app.entity.UserProgressEntity
import app.log.Logger2
import app.util.optional.Optional2
import com.bumptech.glide.ColumnLookup
import converter.InstantConverter
import db.SqlConnection
import definition.BeanDefinition
import definition.BeanKind
import factory.SingleFactory
import model.Payload
import org.quasania.android.analytics.AnalyticsManager
import outcome.ModeOutcome

// Dispatches on the selector: each value runs one fixed database statement or callback.
class StatementFunction(val selector: Int) : (Any?) -> Any? {

    /**
     * The second argument is never read, so this builds the same instance as the one-argument
     * constructor.
     */
    constructor(selector: Int, ignored: Any?) : this(selector)

    /**
     * Every branch casts input to the type it needs, so an argument of the wrong type fails at
     * that cast before any statement is prepared. The return type depends on the selector: a
     * nullable SectionsDurationData, a list of entities, Unit, a Boolean, a ModeOutcome or the
     * Payload itself.
     */
    override fun invoke(input: Any?): Any? {
        return when (selector) {
            0 -> {
                val connection = input as SqlConnection
                    // Sums playback seconds into four buckets in one pass, and each CASE decides
                    // whether a row adds to its bucket. A selftimer row counts as practice
                    // whatever its course, because that is the first WHEN of practiceSeconds. LEFT
                    // JOINs keep history rows with no course or no primary pack. With no course,
                    // courseType is NULL, every comparison is unknown, and the row falls to ELSE 0
                    // unless it is selftimer. A course with no primary pack can still count as
                    // practice, because pack.type IS NULL is tested explicitly. Example: a 300
                    // second row whose course is neither conversation nor ambient, has isMoment 0
                    // and whose primary pack has type lesson adds 300 to theorySeconds only.
                    val result = connection.prepare("""
        SELECT
            COALESCE(SUM(CASE
                WHEN playback_history.type = 'selftimer'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                WHEN course.courseType != 'conversation'
                    AND course.courseType != 'ambient'
                    AND course.isMoment = 0
                    AND (pack.type IS NULL
                        OR (pack.type != 'life'
                            AND pack.type != 'lesson'))
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as practiceSeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType != 'conversation'
                    AND course.courseType != 'ambient'
                    AND course.isMoment = 0
                    AND pack.type = 'lesson'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as theorySeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType != 'conversation'
                    AND (course.courseType = 'ambient'
                        OR course.isMoment = 1
                        OR pack.type = 'life')
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as lifeSeconds,
            COALESCE(SUM(CASE
                WHEN course.courseType = 'conversation'
                THEN COALESCE(playback_history.totalDurationSeconds, 0)
                ELSE 0
            END), 0) as conversationSeconds
        FROM playback_history
        LEFT JOIN course
            ON course.id = playback_history.courseId
        LEFT JOIN pack_course
            ON pack_course.courseId = playback_history.courseId
            AND pack_course.isPrimaryPack = 1
        LEFT JOIN pack
            ON pack.id = pack_course.packId
        WHERE COALESCE(course.isEphemeral, 0) = 0
    """)
                // Closing in finally releases the statement even when a column read throws.
                try {
                    val stmt = result
                    // Without GROUP BY the aggregate returns exactly one row, and the outer
                    // COALESCE turns an empty sum into 0, so an empty history yields all four
                    // buckets as 0.
                    if (stmt.step()) {
                        // The arguments follow the column order: practice, theory, life,
                        // conversation. toInt keeps only the low 32 bits, so a sum above
                        // Int.MAX_VALUE seconds would wrap.
                        SectionsDurationData(
                                stmt.getLong(0).toInt(),
                                stmt.getLong(1).toInt(),
                                stmt.getLong(2).toInt(),
                                stmt.getLong(3).toInt(),
                        )
                    } else {
                        null
                    }
                } finally {
                    result.close()
                }
            }
            // Ranks teachers by summed playback seconds and returns at most five of them.
            1 -> {
                val connection = input as SqlConnection
                    // The same id is bound to both placeholders of the second union branch: one
                    // becomes the teacherId of every daily or moment row, and the other looks up
                    // the name for that id.
                    val teacherId = "PEBV36"
                    val authorId = "PEBV36"
                    val limit = 5
                    // The first branch credits each row that is not selftimer, daily, moment or
                    // ephemeral to the course speaker, or to the primary pack speaker when the
                    // course has none; rows with neither speaker are dropped. The second branch
                    // credits every non-selftimer daily or moment row to the bound id. INNER JOIN
                    // course drops history rows without a course. UNION ALL keeps duplicate rows
                    // so their seconds add up, and the outer query sums per teacher, sorts
                    // descending and keeps the top LIMIT rows. Example: rows of 120 and 180
                    // seconds for one teacher total 300, which ranks above a teacher with 200.
                    val result = connection.prepare("""
        SELECT teacherId, teacherName, SUM(playbackDurationSeconds) as playbackDurationSeconds
        FROM (
            SELECT
                COALESCE(courseAuthor.id, packAuthor.id) as teacherId,
                COALESCE(courseAuthor.name, packAuthor.name) as teacherName,
                COALESCE(playback_history.totalDurationSeconds, 0) as playbackDurationSeconds
            FROM playback_history
            INNER JOIN course
                ON course.id = playback_history.courseId
            LEFT JOIN author_course
                ON author_course.courseId = playback_history.courseId
                AND author_course.type = 'Speaker'
            LEFT JOIN author AS courseAuthor
                ON courseAuthor.id = author_course.authorId
            LEFT JOIN pack_course
                ON pack_course.courseId = playback_history.courseId
                AND pack_course.isPrimaryPack = 1
            LEFT JOIN author_pack
                ON author_pack.packHash = pack_course.packId
                AND author_pack.type = 'Speaker'
            LEFT JOIN author AS packAuthor
                ON packAuthor.id = author_pack.authorId
            WHERE playback_history.type != 'selftimer'
                AND course.isDaily = 0
                AND course.isMoment = 0
                AND course.isEphemeral = 0
                AND COALESCE(courseAuthor.id, packAuthor.id) IS NOT NULL

            UNION ALL

            SELECT
                ? as teacherId,
                (SELECT author.name FROM author WHERE author.id = ?) as teacherName,
                COALESCE(playback_history.totalDurationSeconds, 0) as playbackDurationSeconds
            FROM playback_history
            INNER JOIN course
                ON course.id = playback_history.courseId
            WHERE playback_history.type != 'selftimer'
                AND (course.isDaily = 1 OR course.isMoment = 1)
                AND course.isEphemeral = 0
        )
        GROUP BY teacherId, teacherName
        ORDER BY playbackDurationSeconds DESC
        LIMIT ?
    """)
                try {
                    // Placeholders are numbered from 1 in the order they appear: the teacherId,
                    // then the author lookup in the subquery, then LIMIT.
                    result.bindText(1, teacherId)
                            result.bindText(2, authorId)
                            result.bindLong(3, limit.toLong())
                        // The list gets one TeacherMinutesData per grouped row, already in
                        // descending order of seconds; an empty history gives an empty list.
                        val _result = ArrayList<TeacherMinutesData>()
                    while (result.step()) {
                        val _item: TeacherMinutesData
                        val _tmpTeacherId: String
                        _tmpTeacherId = result.getText(0)
                        val _tmpTeacherName: String
                        _tmpTeacherName = result.getText(1)
                        val _tmpPlaybackDurationSeconds: Int
                        _tmpPlaybackDurationSeconds = result.getLong(2).toInt()
                        // The constructor takes the seconds first, unlike the column order of id,
                        // name, seconds.
                        _item = TeacherMinutesData(
                                _tmpPlaybackDurationSeconds,
                                _tmpTeacherId,
                                _tmpTeacherName
                        )
                        _result.add(_item)
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Runs the same ranking query with the same three bindings as selector 1, written with
            // literal values instead of local variables.
            2 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT teacherId, teacherName, SUM(playbackDurationSeconds) as playbackDurationSeconds
        FROM (
            SELECT
                COALESCE(courseAuthor.id, packAuthor.id) as teacherId,
                COALESCE(courseAuthor.name, packAuthor.name) as teacherName,
                COALESCE(playback_history.totalDurationSeconds, 0) as playbackDurationSeconds
            FROM playback_history
            INNER JOIN course
                ON course.id = playback_history.courseId
            LEFT JOIN author_course
                ON author_course.courseId = playback_history.courseId
                AND author_course.type = 'Speaker'
            LEFT JOIN author AS courseAuthor
                ON courseAuthor.id = author_course.authorId
            LEFT JOIN pack_course
                ON pack_course.courseId = playback_history.courseId
                AND pack_course.isPrimaryPack = 1
            LEFT JOIN author_pack
                ON author_pack.packHash = pack_course.packId
                AND author_pack.type = 'Speaker'
            LEFT JOIN author AS packAuthor
                ON packAuthor.id = author_pack.authorId
            WHERE playback_history.type != 'selftimer'
                AND course.isDaily = 0
                AND course.isMoment = 0
                AND course.isEphemeral = 0
                AND COALESCE(courseAuthor.id, packAuthor.id) IS NOT NULL

            UNION ALL

            SELECT
                ? as teacherId,
                (SELECT author.name FROM author WHERE author.id = ?) as teacherName,
                COALESCE(playback_history.totalDurationSeconds, 0) as playbackDurationSeconds
            FROM playback_history
            INNER JOIN course
                ON course.id = playback_history.courseId
            WHERE playback_history.type != 'selftimer'
                AND (course.isDaily = 1 OR course.isMoment = 1)
                AND course.isEphemeral = 0
        )
        GROUP BY teacherId, teacherName
        ORDER BY playbackDurationSeconds DESC
        LIMIT ?
    """)
                // Binding indexes 1, 2 and 3 match the placeholders in the order they appear in
                // the SQL.
                try {
                    val _argIndex = 1
                    result.bindText(_argIndex, "PEBV36")
                        val _argIndex_1 = 2
                        result.bindText(_argIndex_1, "PEBV36")
                        val _argIndex_2 = 3
                        result.bindLong(_argIndex_2, 5L)
                        val _result = mutableListOf<TeacherMinutesData>()
                        while (result.step()) {

                        val _item: TeacherMinutesData
                        val _tmpTeacherId: String
                        _tmpTeacherId = result.getText(0)
                        val _tmpTeacherName: String
                        _tmpTeacherName = result.getText(1)
                        val _tmpPlaybackDurationSeconds: Int
                        _tmpPlaybackDurationSeconds = result.getLong(2).toInt()
                        _item = TeacherMinutesData(_tmpPlaybackDurationSeconds,_tmpTeacherId,_tmpTeacherName,)
                        _result.add(_item)
                        }
                        _result
                } finally {
                    result.close()
                }
            }
            // Loads every stored agenda item in table order, with no filter.
            3 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_agenda_item
    """)
                try {
                    // Indexes are resolved by column name once, before stepping, because SELECT *
                    // fixes no column order in this code; each row is then read by index.
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val type = ColumnLookup.getColumnIndexOrThrow(result, "type")
                    val isActive = ColumnLookup.getColumnIndexOrThrow(result, "isActive")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val _result =
                    ArrayList<UserAgendaItemEntity>()
                    while (result.step()) {
                        // Integer flag columns map to true for any nonzero value, so 1 and 2 are
                        // both true and only 0 is false.
                        _result.add(UserAgendaItemEntity(
                                result.getText(id),
                                result.getText(type),
                                result.getLong(isActive).toInt() != 0,
                                result.getLong(isSynchronized).toInt() != 0,
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Same read of all agenda items as selector 3.
            4 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_agenda_item
    """)
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val type = ColumnLookup.getColumnIndexOrThrow(result, "type")
                    val isActive = ColumnLookup.getColumnIndexOrThrow(result, "isActive")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val _result =
                    ArrayList<UserAgendaItemEntity>()
                    while (result.step()) {
                        _result.add(UserAgendaItemEntity(
                                result.getText(id),
                                result.getText(type),
                                result.getLong(isActive).toInt() != 0,
                                result.getLong(isSynchronized).toInt() != 0,
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Removes every row of user_agenda_item and returns Unit.
            5 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        DELETE FROM user_agenda_item
    """)
                try {
                    // A single step executes a statement that changes data; its return value is
                    // ignored because no rows come back.
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same full delete as selector 5.
            6 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        DELETE FROM user_agenda_item
    """)
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Loads avatars sorted by number ascending; the SQL defines no order between rows with
            // equal numbers.
            7 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""SELECT * FROM user_avatar  ORDER BY number ASC""")
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val imageUrl = ColumnLookup.getColumnIndexOrThrow(result, "imageUrl")
                    val number = ColumnLookup.getColumnIndexOrThrow(result, "number")
                    val _result =
                    ArrayList<UserAvatarEntity>()
                    while (result.step()) {
                        // The constructor takes number first, then id and image URL.
                        _result.add(UserAvatarEntity(
                                result.getLong(number).toInt(),
                                result.getText(id),
                                result.getText(imageUrl),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Same avatar read as selector 7.
            8 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""SELECT * FROM user_avatar  ORDER BY number ASC""")
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val imageUrl = ColumnLookup.getColumnIndexOrThrow(result, "imageUrl")
                    val number = ColumnLookup.getColumnIndexOrThrow(result, "number")
                    val _result =
                    ArrayList<UserAvatarEntity>()
                    while (result.step()) {
                        _result.add(UserAvatarEntity(
                                result.getLong(number).toInt(),
                                result.getText(id),
                                result.getText(imageUrl),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Empties user_content_pointer in one statement.
            9 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_content_pointer""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same delete as selector 9.
            10 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_content_pointer""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Reads only progress rows not yet marked refetched. Selectors 13 and 14 set that mark
            // on synchronized rows, so running either of them first removes all currently
            // synchronized rows from this result.
            11 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_progress WHERE isUserRefetched = 0
    """)
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val packHash = ColumnLookup.getColumnIndexOrThrow(result, "packHash")
                    val durationSeconds = ColumnLookup.getColumnIndexOrThrow(result, "durationSeconds")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val finishedAt = ColumnLookup.getColumnIndexOrThrow(result, "finishedAt")
                    val isUserRefetched = ColumnLookup.getColumnIndexOrThrow(result, "isUserRefetched")
                    val playerSessionId = ColumnLookup.getColumnIndexOrThrow(result, "playerSessionId")
                    val _result =
                    ArrayList<UserProgressEntity>()
                    while (result.step()) {
                        // packHash and playerSessionId are checked with isNull and become null.
                        // finishedAt is passed as a nullable Long to InstantConverter.toInstant. A
                        // null Instant throws IllegalStateException, which aborts the whole read
                        // and discards rows already collected, while finally still closes the
                        // statement. The isUserRefetched field is false for every row because of
                        // the WHERE clause.
                        _result.add(UserProgressEntity(
                                result.getText(id),
                                if (result.isNull(packHash)) null else result.getText(packHash),
                                result.getLong(durationSeconds).toInt(),
                                result.getLong(isSynchronized).toInt() != 0,
                                InstantConverter.toInstant(if (result.isNull(finishedAt)) null else result.getLong(finishedAt))
                                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                                result.getLong(isUserRefetched).toInt() != 0,
                                if (result.isNull(playerSessionId)) null else result.getText(playerSessionId),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Same progress read as selector 11.
            12 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_progress WHERE isUserRefetched = 0
    """)
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val packHash = ColumnLookup.getColumnIndexOrThrow(result, "packHash")
                    val durationSeconds = ColumnLookup.getColumnIndexOrThrow(result, "durationSeconds")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val finishedAt = ColumnLookup.getColumnIndexOrThrow(result, "finishedAt")
                    val isUserRefetched = ColumnLookup.getColumnIndexOrThrow(result, "isUserRefetched")
                    val playerSessionId = ColumnLookup.getColumnIndexOrThrow(result, "playerSessionId")
                    val _result =
                    ArrayList<UserProgressEntity>()
                    while (result.step()) {
                        _result.add(UserProgressEntity(
                                result.getText(id),
                                if (result.isNull(packHash)) null else result.getText(packHash),
                                result.getLong(durationSeconds).toInt(),
                                result.getLong(isSynchronized).toInt() != 0,
                                InstantConverter.toInstant(if (result.isNull(finishedAt)) null else result.getLong(finishedAt))
                                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                                result.getLong(isUserRefetched).toInt() != 0,
                                if (result.isNull(playerSessionId)) null else result.getText(playerSessionId),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Marks every synchronized progress row as refetched in one statement; rows with
            // isSynchronized 0 keep their current mark.
            13 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""UPDATE user_progress SET isUserRefetched = 1 WHERE isSynchronized = 1""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same update as selector 13.
            14 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""UPDATE user_progress SET isUserRefetched = 1 WHERE isSynchronized = 1""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Loads pinned items sorted by number ascending; the constructor below takes number
            // first, then id and type.
            15 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""SELECT * FROM user_pinned_item ORDER BY number ASC""")
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val type = ColumnLookup.getColumnIndexOrThrow(result, "type")
                    val number = ColumnLookup.getColumnIndexOrThrow(result, "number")
                    val _result =
                    ArrayList<UserPinnedItemEntity>()
                    while (result.step()) {
                        _result.add(UserPinnedItemEntity(
                                result.getLong(number).toInt(),
                                result.getText(id),
                                result.getText(type),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Same pinned item read as selector 15.
            16 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""SELECT * FROM user_pinned_item ORDER BY number ASC""")
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val type = ColumnLookup.getColumnIndexOrThrow(result, "type")
                    val number = ColumnLookup.getColumnIndexOrThrow(result, "number")
                    val _result =
                    ArrayList<UserPinnedItemEntity>()
                    while (result.step()) {
                        _result.add(UserPinnedItemEntity(
                                result.getLong(number).toInt(),
                                result.getText(id),
                                result.getText(type),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Removes every pinned item.
            17 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_pinned_item""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same delete as selector 17.
            18 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_pinned_item""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same progress read as selector 11, including the exception on a null finishedAt.
            19 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_progress WHERE isUserRefetched = 0
    """)
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val packHash = ColumnLookup.getColumnIndexOrThrow(result, "packHash")
                    val durationSeconds = ColumnLookup.getColumnIndexOrThrow(result, "durationSeconds")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val finishedAt = ColumnLookup.getColumnIndexOrThrow(result, "finishedAt")
                    val isUserRefetched = ColumnLookup.getColumnIndexOrThrow(result, "isUserRefetched")
                    val playerSessionId = ColumnLookup.getColumnIndexOrThrow(result, "playerSessionId")
                    val _result =
                    ArrayList<UserProgressEntity>()
                    while (result.step()) {
                        _result.add(UserProgressEntity(
                                result.getText(id),
                                if (result.isNull(packHash)) null else result.getText(packHash),
                                result.getLong(durationSeconds).toInt(),
                                result.getLong(isSynchronized).toInt() != 0,
                                InstantConverter.toInstant(if (result.isNull(finishedAt)) null else result.getLong(finishedAt))
                                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                                result.getLong(isUserRefetched).toInt() != 0,
                                if (result.isNull(playerSessionId)) null else result.getText(playerSessionId),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Same progress read as selector 11.
            20 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""
        SELECT * FROM user_progress WHERE isUserRefetched = 0
    """)
                try {
                    val id = ColumnLookup.getColumnIndexOrThrow(result, "id")
                    val packHash = ColumnLookup.getColumnIndexOrThrow(result, "packHash")
                    val durationSeconds = ColumnLookup.getColumnIndexOrThrow(result, "durationSeconds")
                    val isSynchronized = ColumnLookup.getColumnIndexOrThrow(result, "isSynchronized")
                    val finishedAt = ColumnLookup.getColumnIndexOrThrow(result, "finishedAt")
                    val isUserRefetched = ColumnLookup.getColumnIndexOrThrow(result, "isUserRefetched")
                    val playerSessionId = ColumnLookup.getColumnIndexOrThrow(result, "playerSessionId")
                    val _result =
                    ArrayList<UserProgressEntity>()
                    while (result.step()) {
                        _result.add(UserProgressEntity(
                                result.getText(id),
                                if (result.isNull(packHash)) null else result.getText(packHash),
                                result.getLong(durationSeconds).toInt(),
                                result.getLong(isSynchronized).toInt() != 0,
                                InstantConverter.toInstant(if (result.isNull(finishedAt)) null else result.getLong(finishedAt))
                                        ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                                result.getLong(isUserRefetched).toInt() != 0,
                                if (result.isNull(playerSessionId)) null else result.getText(playerSessionId),
                        ))
                    }
                    _result
                } finally {
                    result.close()
                }
            }
            // Empties user_statistics_items.
            21 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_statistics_items""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Same delete as selector 21.
            22 -> {
                val connection = input as SqlConnection
                    val result = connection.prepare("""DELETE FROM user_statistics_items""")
                try {
                    result.step()
                            Unit
                } finally {
                    result.close()
                }
            }
            // Returns ModeOutcome.DEFAULT for any mode after app.battle.checkEmpty() runs; an
            // argument that is not a PlayerMode fails at the cast first.
            23 -> {
                val it = input as PlayerMode
                    app.battle.checkEmpty()
                    ModeOutcome.DEFAULT
            }
            // Passes the throwable to Logger2.instance.error and returns Unit, so the error is
            // logged here and not rethrown.
            24 -> {
                val it = input as Throwable
                    Logger2.instance.error(it)
                    Unit
            }
            // Returns true only when the optional holds true; an empty optional, which gives null,
            // and a held false both return false.
            25 -> {
                val value = input as Optional2<Boolean>
                    value.getOrNull() == true
            }
            // Same conversion as selector 25.
            26 -> {
                val value = input as Optional2<Boolean>
                    value.getOrNull() == true
            }
            // Keeps the items whose isSynchronized is false, in input order, by appending them to
            // the list that newCheckedArrayList returns, and returns that list; an empty input
            // adds nothing.
            27 -> {
                val items = input as List<AgendaItemEntity>
                    run {
                        val newList = app.common.utils.newCheckedArrayList("items", items)
                        items.forEach {
                            if (!it.isSynchronized) {
                                newList.add(it)
                            }
                        }
                        newList
                    }
            }
            // Returns the argument unchanged once it passes the Payload cast.
            28 -> { input as Payload }
            else -> {
                // Reached by every selector outside 0 to 28, including negative ones.
                val module = input as DiModule
                    module.include(app.config.di.dependencyModule)
                    // Describes an AnalyticsManager singleton under the root qualifier, with an
                    // empty list as the last argument. The lambda builds the instance only when it
                    // is invoked, so nothing is constructed during registration here.
                    val beanDefinition = BeanDefinition(
                            ScopeRegistry.rootQualifier,
                            AnalyticsManager::class,
                            null,
                            {
                                    // Both constructor arguments come from get() each time the
                                    // lambda runs.
                                    AnalyticsManager(
                                            networkHealthPort = get(),
                                            appScope = get(),
                                    )
                            },
                            BeanKind.Singleton,
                            emptyList(),
                    )
                    // Wraps the definition in a SingleFactory with 0 as its second argument and
                    // registers it with the module; the branch returns Unit.
                    val factory = SingleFactory(beanDefinition, 0)
                    module.register(factory)
                    Unit
            }
        }
    }
}
