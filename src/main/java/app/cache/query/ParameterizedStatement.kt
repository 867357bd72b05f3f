/*
 * Runs one SQL statement on a SQLite connection and returns what its kind number selects: a list
 * of mapped rows, one statistics object or null, or Unit for statements run only for their effect.
 * Each call prepares the SQL afresh, binds every parameter as text from index 1, steps the
 * statement and closes it in a finally block. Row mappers resolve column positions by label once
 * before stepping, pass timestamps through InstantConverter and turn integer flags into booleans
 * by testing against zero. Kinds 0 to 28 each have a branch, some delegating to private helpers;
 * any other number maps like kinds 0 and 14.
 */
package app.cache.query

import app.entity.CourseViewEntity
import app.entity.FileEntity
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import app.entity.PlaybackDetailsEntity
import app.entity.PlaybackHistoryStatisticsData
import androidx.room.util.getColumnIndexOrThrow
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection

/**
 * Carries one statement's SQL, the positional text parameters for its placeholders and a kind
 * number that decides how invoke reads the result. Because it is a function from Any? to Any?, it
 * can be handed to any code that calls such a function with a connection. That caller then casts
 * the result to what the kind yields. For instance, kinds 19 and 21 give an ArrayList of
 * FileEntity, and kind 1 gives a nullable PlaybackHistoryStatisticsData.
 */
class ParameterizedStatement(
    @JvmField val sql: String,
    @JvmField val params: List<String>,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    /**
     * Delegates straight to the primary constructor with sql, params and kind, so an instance
     * built this way behaves on invoke exactly like one built with the three values alone.
     */
    constructor(sql: String, params: List<String>, dao: CacheDao?, kind: Int) : this(sql, params, kind)

    // Prepares [sql] on the given connection, binds [params] from index 1 and reads the rows for [kind].
    override fun invoke(db: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 maps rows into PartialCourseWithStatsEntity. Kind 14 and the fallback
                // branch repeat this mapping column for column, so a schema change to these
                // thirteen columns has to reach all three places.
                val connection = db as SqlConnection
                // If prepare throws, for example on a syntax error or an unknown table, the try
                // has not begun and there is nothing to close; the exception reaches the caller as
                // thrown.
                val statement = connection.prepare(sql)
                try {
                    // SQLite placeholders are numbered from 1, so the counter starts there and
                    // index++ hands out 1, 2, 3 in the order of params. With params ["x", "y"],
                    // "x" goes to the first placeholder and "y" to the second. Every value is
                    // bound as text, and an empty list binds nothing.
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    // Starts empty and is returned as is when no row matches, so the caller
                    // receives an empty list, never null.
                    val result = ArrayList<PartialCourseWithStatsEntity>()
                    // Each of the thirteen labels is resolved to a column position once, before
                    // any row is stepped, and the loop then reads by position.
                    // getColumnIndexOrThrow throws when a label is absent from the result set, so
                    // the SELECT must expose every one of these names under exactly this spelling.
                    val id_0 = getColumnIndexOrThrow(statement, "id")
                    val contentId_0 = getColumnIndexOrThrow(statement, "contentId")
                    val title_0 = getColumnIndexOrThrow(statement, "title")
                    val description_0 = getColumnIndexOrThrow(statement, "description")
                    // startTimeMs and endTimeMs are later read as plain longs with no NULL guard,
                    // so both bounds are taken as present for every row.
                    val startTimeMs_0 = getColumnIndexOrThrow(statement, "startTimeMs")
                    val endTimeMs_0 = getColumnIndexOrThrow(statement, "endTimeMs")
                    val category_0 = getColumnIndexOrThrow(statement, "category")
                    val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
                    val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
                    val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val isBookmarked_0 = getColumnIndexOrThrow(statement, "isBookmarked")
                    val bookmarkedAt_0 = getColumnIndexOrThrow(statement, "bookmarkedAt")
                    // step moves to the next result row and returns false once the rows run out.
                    // Rows are appended in the order the query yields them, so any sorting has to
                    // come from the SQL itself.
                    while (statement.step()) {
                        // The playback position is read as a plain long without a NULL check,
                        // unlike the two timestamps read next to it.
                        val tmpPlaybackPositionInMillis = statement.getLong(playbackPositionInMillis_0)
                        // Integer flags become booleans by comparing with zero: 0 gives false and
                        // 1 gives true. The long is narrowed with toInt first, so the comparison
                        // looks only at its low 32 bits.
                        val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                        // The NULL check comes before getLong so that a missing timestamp reaches
                        // the converter as null rather than as a number. Whatever the converter
                        // returns for null is stored unchanged in lastTimeListenedAt.
                        val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                                lastTimeListenedAt_0
                            )
                        )
                        // isBookmarked is read as a plain flag without a NULL check, while
                        // bookmarkedAt just below goes through the NULL guard and may come out
                        // null.
                        val tmpIsBookmarked = statement.getLong(isBookmarked_0).toInt() != 0
                        val tmpBookmarkedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(bookmarkedAt_0)) null else statement.getLong(
                                bookmarkedAt_0
                            )
                        )
                        // The course fields are read without NULL checks except createdAt, which
                        // is required. A NULL column, or a null from the converter, makes error()
                        // throw IllegalStateException; the list built so far is abandoned, and the
                        // finally still closes the statement.
                        val course = PartialCourseEntity(
                            _id = statement.getText(id_0),
                            _contentId = statement.getText(contentId_0),
                            _title = statement.getText(title_0),
                            _description = statement.getText(description_0),
                            _startTimeMs = statement.getLong(startTimeMs_0),
                            _endTimeMs = statement.getLong(endTimeMs_0),
                            _category = statement.getText(category_0),
                            _createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAt_0)) null else statement.getLong(
                                createdAt_0
                            ))
                                ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        )
                        // Joins the course with the per-row values read earlier. The order of
                        // reads inside a row does not matter, because every getter takes an
                        // explicit column index.
                        val item = PartialCourseWithStatsEntity(
                            course,
                            isFinished = tmpIsFinished,
                            playbackPositionInMillis = tmpPlaybackPositionInMillis,
                            lastTimeListenedAt = tmpLastTimeListenedAt,
                            isBookmarked = tmpIsBookmarked,
                            bookmarkedAt = tmpBookmarkedAt
                        )
                        result.add(item)
                    }
                    // The list is the branch value and is returned only after the finally block
                    // below has closed the statement.
                    result
                } finally {
                    // Runs on every exit path, normal return or exception, so the prepared
                    // statement is released even when a column lookup or the createdAt check
                    // throws.
                    statement.close()
                }
            }

            // Kind 1 reads one aggregate row by column position rather than by label. The names in
            // the SELECT therefore do not matter, but their order does.
            1 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    // Only the first row is consulted. If there is one, its counts fill the
                    // statistics object; if the query returns nothing, the branch yields null; any
                    // extra rows are never stepped to.
                    if (statement.step()) {
                        // Positions 0 to 5 feed totalHistoryCount, videoCount, audioCount,
                        // streamingCount, downloadedCount and playlistCount in that order.
                        // Position 6 then feeds smartDownloadedCount and position 7 feeds
                        // completedCount, as the arguments below show. Each long is narrowed with
                        // toInt, which keeps the low 32 bits: 12 stays 12, while 4294967308 would
                        // also come out as 12.
                        PlaybackHistoryStatisticsData(
                            totalHistoryCount = statement.getLong(0).toInt(),
                            videoCount = statement.getLong(1).toInt(),
                            audioCount = statement.getLong(2).toInt(),
                            streamingCount = statement.getLong(3).toInt(),
                            downloadedCount = statement.getLong(4).toInt(),
                            playlistCount = statement.getLong(5).toInt(),
                            completedCount = statement.getLong(7).toInt(),
                            smartDownloadedCount = statement.getLong(6).toInt(),
                        )
                    } else {
                        // Reached when the very first step returns false; the finally still closes
                        // the statement before null becomes the result.
                        null
                    }
                } finally {
                    statement.close()
                }
            }

            // Kind 2 runs the statement only for its effect. After binding, one step executes it,
            // the boolean that step returns is not looked at, and the branch yields Unit.
            2 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    // For a statement that returns no rows, one step runs it to completion. A
                    // failure during execution throws from here and skips the Unit below, while
                    // the finally still closes the statement.
                    statement.step()
                } finally {
                    statement.close()
                }
                // Unit sits after the try, so it is reached only when prepare, binding and step
                // all returned normally.
                Unit
            }

            // Kind 3 hands the connection to loadEpisodes, which builds an ArrayList of
            // CourseViewEntity. Kinds 12, 13 and 26 reach helpers that read the same 55 columns
            // the same way.
            3 -> loadEpisodes(db)

            // Kind 4 maps rows into PlaybackDetailsEntity from five named columns. Kind 10 and
            // loadProgress, used for kind 24, read them identically.
            4 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    val result = ArrayList<PlaybackDetailsEntity>()
                    // All five labels must be present in the result set, or the lookup throws
                    // before the first step and no row is read.
                    val id_0 = getColumnIndexOrThrow(statement, "id")
                    val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
                    val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
                    while (statement.step()) {
                        // id is read as text with no NULL guard, so this mapping takes it as
                        // present in every row.
                        val tmpId = statement.getText(id_0)
                        val tmpPlaybackPositionInMillis =
                            statement.getLong(playbackPositionInMillis_0)
                        // Both timestamps reach the converter as null when their column is NULL.
                        // Either time may therefore be absent while the position is still present.
                        val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                                lastTimeListenedAt_0
                            )
                        )
                        val tmpFinishedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(finishedAt_0)) null else statement.getLong(
                                finishedAt_0
                            )
                        )
                        // isFinished is a plain boolean here, whereas the CourseViewEntity helpers
                        // read the same label as nullable.
                        val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                        // Named arguments bind each read value to its field, so the order of the
                        // reads above need not follow the constructor.
                        val item = PlaybackDetailsEntity(
                            id = tmpId,
                            playbackPositionInMillis = tmpPlaybackPositionInMillis,
                            lastTimeListenedAt = tmpLastTimeListenedAt,
                            finishedAt = tmpFinishedAt,
                            isFinished = tmpIsFinished,
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            // Kind 5 follows the same prepare, bind, single step and close sequence as kind 2 and
            // yields Unit. Which table changes, and how, lies wholly in the SQL text.
            5 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    // If params holds fewer values than the SQL has placeholders, the unbound ones
                    // are NULL when this step runs, since SQLite leaves unset parameters NULL.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 6 is another effect-only statement. Its result is Unit whether the SQL touched
            // many rows or none, since no change count is read back.
            6 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 7 executes once per call. Invoking the same instance again prepares the SQL
            // anew, because no statement is kept between calls.
            7 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 8 runs its SQL for effect and returns Unit. Any exception from binding or step
            // reaches the caller only after the statement has been closed.
            8 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 9, like kinds 2 and 5 to 8, treats the statement as a write. A SELECT given
            // this kind would be stepped once and its row discarded.
            9 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 10 produces the same ArrayList of PlaybackDetailsEntity as kind 4, with the
            // same five required labels and the same NULL handling for both timestamps.
            10 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    val result = ArrayList<PlaybackDetailsEntity>()
                    val id_0 = getColumnIndexOrThrow(statement, "id")
                    val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
                    val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
                    // Each step yields one entity. A query matching zero rows leaves the loop at
                    // once, and the empty list is returned.
                    while (statement.step()) {
                        val tmpId = statement.getText(id_0)
                        val tmpPlaybackPositionInMillis =
                            statement.getLong(playbackPositionInMillis_0)
                        val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                                lastTimeListenedAt_0
                            )
                        )
                        val tmpFinishedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(finishedAt_0)) null else statement.getLong(
                                finishedAt_0
                            )
                        )
                        val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                        val item = PlaybackDetailsEntity(
                            id = tmpId,
                            playbackPositionInMillis = tmpPlaybackPositionInMillis,
                            lastTimeListenedAt = tmpLastTimeListenedAt,
                            finishedAt = tmpFinishedAt,
                            isFinished = tmpIsFinished,
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    // Releases the statement after the list is built, and also when a read throws
                    // part way through a row.
                    statement.close()
                }
            }

            // Kind 11 is an effect-only statement ending in Unit, using the same from-1 text
            // binding as the read kinds.
            11 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 12 delegates to loadEpisodeList, which reads the same 55 columns into
            // CourseViewEntity as loadEpisodes.
            12 -> loadEpisodeList(db)

            // Kind 13 goes to loadEpisodeRows, another reader with the identical CourseViewEntity
            // mapping.
            13 -> loadEpisodeRows(db)

            // Kind 14 builds PartialCourseWithStatsEntity rows exactly like kind 0. The thirteen
            // labels are resolved up front, createdAt is required, and the bookmark and listening
            // times are optional.
            14 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    val result = ArrayList<PartialCourseWithStatsEntity>()
                    val id_0 = getColumnIndexOrThrow(statement, "id")
                    val contentId_0 = getColumnIndexOrThrow(statement, "contentId")
                    val title_0 = getColumnIndexOrThrow(statement, "title")
                    val description_0 = getColumnIndexOrThrow(statement, "description")
                    val startTimeMs_0 = getColumnIndexOrThrow(statement, "startTimeMs")
                    val endTimeMs_0 = getColumnIndexOrThrow(statement, "endTimeMs")
                    val category_0 = getColumnIndexOrThrow(statement, "category")
                    val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
                    val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
                    val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val isBookmarked_0 = getColumnIndexOrThrow(statement, "isBookmarked")
                    val bookmarkedAt_0 = getColumnIndexOrThrow(statement, "bookmarkedAt")
                    // Rows are mapped one at a time as step advances; nothing is read ahead, so
                    // memory grows only with the list itself.
                    while (statement.step()) {
                        val tmpPlaybackPositionInMillis = statement.getLong(playbackPositionInMillis_0)
                        val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                        val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                                lastTimeListenedAt_0
                            )
                        )
                        val tmpIsBookmarked = statement.getLong(isBookmarked_0).toInt() != 0
                        val tmpBookmarkedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(bookmarkedAt_0)) null else statement.getLong(
                                bookmarkedAt_0
                            )
                        )
                        // The course's id, contentId, title, description, category and both time
                        // bounds are read as present in every row. Only createdAt goes through the
                        // converter and its non-null check.
                        val course = PartialCourseEntity(
                            _id = statement.getText(id_0),
                            _contentId = statement.getText(contentId_0),
                            _title = statement.getText(title_0),
                            _description = statement.getText(description_0),
                            _startTimeMs = statement.getLong(startTimeMs_0),
                            _endTimeMs = statement.getLong(endTimeMs_0),
                            _category = statement.getText(category_0),
                            _createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAt_0)) null else statement.getLong(
                                createdAt_0
                            ))
                                ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        )
                        // bookmarkedAt and lastTimeListenedAt may be null in the wrapper, while
                        // isBookmarked and isFinished are always a definite true or false.
                        val item = PartialCourseWithStatsEntity(
                            course,
                            isFinished = tmpIsFinished,
                            playbackPositionInMillis = tmpPlaybackPositionInMillis,
                            lastTimeListenedAt = tmpLastTimeListenedAt,
                            isBookmarked = tmpIsBookmarked,
                            bookmarkedAt = tmpBookmarkedAt,
                        )
                        result.add(item)
                    }
                    result
                } finally {
                    statement.close()
                }
            }

            // Kind 15 makes one step for effect, then yields Unit. The statement is closed before
            // Unit is produced, because the finally completes before the expression after the try.
            15 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 16 binds its parameters as text like every other kind. Whether a text value is
            // converted when stored into a numeric column depends on SQLite's column affinity, not
            // on this code.
            16 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 17 executes a single prepared statement. params is only read, never changed, so
            // the same instance can be invoked again with identical bindings.
            17 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 18 shares the write sequence. The branch opens no transaction of its own, so
            // grouping it with other writes is up to whoever owns the connection.
            18 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 19 delegates to loadDownloads, which maps eleven columns into FileEntity. Kind
            // 21 uses loadDownloadList with the same mapping.
            19 -> loadDownloads(db)

            // Kind 20 takes the write path with a Unit result. The branch has its own binding
            // code, so changing it leaves every other kind untouched.
            20 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 21 returns an ArrayList of FileEntity from loadDownloadList, with the same
            // columns and NULL rules as kind 19.
            21 -> loadDownloadList(db)

            // Kind 22 is the last inline write branch. From kind 23 on, writes go through private
            // helpers that run the same sequence and return Unit.
            22 -> {
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }

            // Kind 23 runs the statement through runUpdate and yields its Unit.
            23 -> runUpdate(db)

            // Kind 24 reads PlaybackDetailsEntity rows via loadProgress, matching kinds 4 and 10.
            24 -> loadProgress(db)

            // Kind 25 goes through clearAll, which steps the statement once and returns Unit.
            25 -> clearAll(db)

            // Kind 26 reads CourseViewEntity rows via loadEpisodeItems, the fourth reader with
            // this mapping.
            26 -> loadEpisodeItems(db)

            // Kind 27 reaches deleteRows, which binds, steps once and returns Unit.
            27 -> deleteRows(db)

            // Kind 28 reaches updateRows. Like every write helper, its result is Unit, never a
            // count.
            28 -> updateRows(db)

            else -> {
                // Every kind outside 0 to 28, negative numbers included, lands here and is mapped
                // as a PartialCourseWithStatsEntity list like kinds 0 and 14. A statement with no
                // result columns fails at the first column lookup here, before any step, so such a
                // statement is never executed on this path.
                val connection = db as SqlConnection
                val statement = connection.prepare(sql)
                try {
                    var index = 1
                    params.forEach { statement.bindText(index++, it) }
                    val result = ArrayList<PartialCourseWithStatsEntity>()
                    val id_0 = getColumnIndexOrThrow(statement, "id")
                    val contentId_0 = getColumnIndexOrThrow(statement, "contentId")
                    val title_0 = getColumnIndexOrThrow(statement, "title")
                    val description_0 = getColumnIndexOrThrow(statement, "description")
                    val startTimeMs_0 = getColumnIndexOrThrow(statement, "startTimeMs")
                    val endTimeMs_0 = getColumnIndexOrThrow(statement, "endTimeMs")
                    val category_0 = getColumnIndexOrThrow(statement, "category")
                    val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
                    val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
                    val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
                    val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
                    val isBookmarked_0 = getColumnIndexOrThrow(statement, "isBookmarked")
                    val bookmarkedAt_0 = getColumnIndexOrThrow(statement, "bookmarkedAt")
                    // Each row's flags, times and course fields are read as in kind 0, so a row
                    // with a NULL createdAt ends this call with IllegalStateException too.
                    while (statement.step()) {
                        val tmpPlaybackPositionInMillis =
                            statement.getLong(playbackPositionInMillis_0)
                        val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                        val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                                lastTimeListenedAt_0
                            )
                        )
                        val tmpIsBookmarked = statement.getLong(isBookmarked_0).toInt() != 0
                        val tmpBookmarkedAt = InstantConverter.fromTimestamp(
                            if (statement.isNull(bookmarkedAt_0)) null else statement.getLong(
                                bookmarkedAt_0
                            )
                        )
                        val course = PartialCourseEntity(
                            _id = statement.getText(id_0),
                            _contentId = statement.getText(contentId_0),
                            _title = statement.getText(title_0),
                            _description = statement.getText(description_0),
                            _startTimeMs = statement.getLong(startTimeMs_0),
                            _endTimeMs = statement.getLong(endTimeMs_0),
                            _category = statement.getText(category_0),
                            _createdAt = InstantConverter.fromTimestamp(if (statement.isNull(createdAt_0)) null else statement.getLong(
                                createdAt_0
                            ))
                                ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        )
                        val item = PartialCourseWithStatsEntity(
                            course,
                            isFinished = tmpIsFinished,
                            playbackPositionInMillis = tmpPlaybackPositionInMillis,
                            lastTimeListenedAt = tmpLastTimeListenedAt,
                            isBookmarked = tmpIsBookmarked,
                            bookmarkedAt = tmpBookmarkedAt,
                        )
                        result.add(item)
                    }
                    // The finished list is the branch value, handed back once the finally has
                    // closed the statement.
                    result
                } finally {
                    statement.close()
                }
            }
        }
    }

    /**
     * Reads every row into CourseViewEntity, the widest mapping here. 55 column labels are
     * resolved once, then each row is read field by field into locals and passed by name to the
     * constructor. Kind 3 uses this helper, and loadEpisodeList, loadEpisodeRows and
     * loadEpisodeItems carry the same body for kinds 12, 13 and 26, so a change to the columns
     * must be made in all four.
     */
    private fun loadEpisodes(db: Any?): Any? {
        val connection = db as SqlConnection
        // Prepared fresh on every call; nothing from an earlier call is reused.
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<CourseViewEntity>()
            // Any of the 55 labels missing from the query's result throws here, before stepping.
            // The SELECT therefore has to supply every one, even a column whose value is always
            // NULL.
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val title_0 = getColumnIndexOrThrow(statement, "title")
            val subtitle_0 = getColumnIndexOrThrow(statement, "subtitle")
            val isFree_0 = getColumnIndexOrThrow(statement, "isFree")
            val isAvailable_0 = getColumnIndexOrThrow(statement, "isAvailable")
            val image_0 = getColumnIndexOrThrow(statement, "image")
            val headImage_0 = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUri_0 = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwo_0 = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDaily_0 = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabled_0 = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val number_0 = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailable_0 = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnail_0 = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnail_0 = getColumnIndexOrThrow(statement, "headThumbnail")
            val duration_0 = getColumnIndexOrThrow(statement, "duration")
            val durationTwo_0 = getColumnIndexOrThrow(statement, "durationTwo")
            val date_0 = getColumnIndexOrThrow(statement, "date")
            val courseType_0 = getColumnIndexOrThrow(statement, "courseType")
            val playerTitle_0 = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareable_0 = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
            val colorDark_0 = getColumnIndexOrThrow(statement, "colorDark")
            val colorLight_0 = getColumnIndexOrThrow(statement, "colorLight")
            val description_0 = getColumnIndexOrThrow(statement, "description")
            val courseSubtitle_0 = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtended_0 = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeral_0 = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMoment_0 = getColumnIndexOrThrow(statement, "isMoment")
            val newUntil_0 = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudio_0 = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioId_0 = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillis_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwo_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteId_0 = getColumnIndexOrThrow(statement, "favoriteId")
            val customName_0 = getColumnIndexOrThrow(statement, "customName")
            val progressId_0 = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronized_0 = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgress_0 = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisible_0 = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloaded_0 = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyId_0 = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoId_0 = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAt_0 = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribed_0 = getColumnIndexOrThrow(statement, "isUserSubscribed")
            // Each pass reads one row into fifty-five locals before building the entity. The
            // NULL-guarded ones become null, and the rest are read directly.
            while (statement.step()) {
                // Only id and courseType are read as text without a NULL check. Every other text
                // column turns SQL NULL into null.
                val tmpId = statement.getText(id_0)
                val tmpTitle = if (statement.isNull(title_0)) null else statement.getText(title_0)
                val tmpSubtitle =
                    if (statement.isNull(subtitle_0)) null else statement.getText(subtitle_0)
                // Boolean columns such as isFree have no NULL guard and follow the zero test: 0 is
                // false, anything else is true.
                val tmpIsFree = statement.getLong(isFree_0).toInt() != 0
                val tmpIsAvailable = statement.getLong(isAvailable_0).toInt() != 0
                val tmpImage = if (statement.isNull(image_0)) null else statement.getText(image_0)
                val tmpHeadImage =
                    if (statement.isNull(headImage_0)) null else statement.getText(headImage_0)
                val tmpRemoteTrackUri =
                    if (statement.isNull(remoteTrackUri_0)) null else statement.getText(remoteTrackUri_0)
                val tmpHlsTrackUri =
                    if (statement.isNull(hlsTrackUri_0)) null else statement.getText(hlsTrackUri_0)
                // The second remote, HLS and local track URIs are each guarded on their own, so a
                // row can carry a first track URI without a second.
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpHlsTrackUriTwo =
                    if (statement.isNull(hlsTrackUriTwo_0)) null else statement.getText(hlsTrackUriTwo_0)
                // isDaily and isDailyRandomizationEnabled are independent flags, each read by the
                // zero test with no NULL guard.
                val tmpIsDaily = statement.getLong(isDaily_0).toInt() != 0
                val tmpIsDailyRandomizationEnabled =
                    statement.getLong(isDailyRandomizationEnabled_0).toInt() != 0
                // number is optional: NULL stays null, and otherwise the long narrows to Int, so a
                // stored 7 reads as 7.
                val tmpNumber =
                    if (statement.isNull(number_0)) null else statement.getLong(number_0).toInt()
                val tmpIsExtendingSessionAvailable =
                    statement.getLong(isExtendingSessionAvailable_0).toInt() != 0
                val tmpThumbnail =
                    if (statement.isNull(thumbnail_0)) null else statement.getText(thumbnail_0)
                val tmpHeadThumbnail =
                    if (statement.isNull(headThumbnail_0)) null else statement.getText(headThumbnail_0)
                // Both durations stay Long with no narrowing, and a NULL duration stays null.
                val tmpDuration =
                    if (statement.isNull(duration_0)) null else statement.getLong(duration_0)
                val tmpDurationTwo =
                    if (statement.isNull(durationTwo_0)) null else statement.getLong(durationTwo_0)
                // date, updatedAt, createdAt, newUntil and the other timestamps all reach
                // InstantConverter as null when their column is NULL. Unlike in the partial-course
                // mappers, createdAt is not required here.
                val tmpDate = InstantConverter.fromTimestamp(
                    if (statement.isNull(date_0)) null else statement.getLong(
                        date_0
                    )
                )
                val tmpCourseType = statement.getText(courseType_0)
                val tmpPlayerTitle =
                    if (statement.isNull(playerTitle_0)) null else statement.getText(playerTitle_0)
                val tmpIsShareable = statement.getLong(isShareable_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpCreatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(createdAt_0)) null else statement.getLong(
                        createdAt_0
                    )
                )
                val tmpColorDark =
                    if (statement.isNull(colorDark_0)) null else statement.getText(colorDark_0)
                val tmpColorLight =
                    if (statement.isNull(colorLight_0)) null else statement.getText(colorLight_0)
                val tmpDescription =
                    if (statement.isNull(description_0)) null else statement.getText(description_0)
                val tmpCourseSubtitle =
                    if (statement.isNull(courseSubtitle_0)) null else statement.getText(courseSubtitle_0)
                val tmpIsReadMoreExtended = statement.getLong(isReadMoreExtended_0).toInt() != 0
                val tmpIsEphemeral = statement.getLong(isEphemeral_0).toInt() != 0
                val tmpIsMoment = statement.getLong(isMoment_0).toInt() != 0
                // newUntil is optional. A NULL here reaches the converter as null, so the entity
                // may carry no such time.
                val tmpNewUntil = InstantConverter.fromTimestamp(
                    if (statement.isNull(newUntil_0)) {
                        null
                    } else {
                        statement.getLong(
                            newUntil_0
                        )
                    }
                )
                val tmpIsEmbeddingBackgroundAudio =
                    statement.getLong(isEmbeddingBackgroundAudio_0).toInt() != 0
                val tmpAudioId = if (statement.isNull(audioId_0)) null else statement.getText(audioId_0)
                // The two extension positions and the playback position are read as plain longs
                // with no NULL guard, so each always carries a number.
                val tmpExtensionPositionInMillis =
                    statement.getLong(extensionPositionInMillis_0)
                val tmpExtensionPositionInMillisTwo =
                    statement.getLong(extensionPositionInMillisTwo_0)
                val tmpPlaybackPositionInMillis =
                    statement.getLong(playbackPositionInMillis_0)
                val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                        lastTimeListenedAt_0
                    )
                )
                val tmpFinishedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(finishedAt_0)) null else statement.getLong(
                        finishedAt_0
                    )
                )
                // isFinished has three states here: NULL gives null, 0 gives false and any other
                // value gives true. The partial-course and playback-detail mappers always produce
                // true or false instead.
                val tmpIsFinished = if (statement.isNull(isFinished_0)) {
                    null
                } else {
                    statement.getLong(isFinished_0).toInt() != 0
                }
                // favoriteId is nullable and narrowed to Int when present.
                val tmpFavoriteId = if (statement.isNull(favoriteId_0)) {
                    null
                } else {
                    statement.getLong(favoriteId_0).toInt()
                }
                // customName and progressId are optional text, and progressId stays text, whereas
                // favoriteId above is an integer.
                val tmpCustomName =
                    if (statement.isNull(customName_0)) null else statement.getText(customName_0)
                val tmpProgressId =
                    if (statement.isNull(progressId_0)) null else statement.getText(progressId_0)
                val tmpIsProgressSynchronized =
                    statement.getLong(isProgressSynchronized_0).toInt() != 0
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                // Download progress comes back as a double and is narrowed to Float: 0.5 survives
                // exactly, while a value like 0.1 becomes the nearest float. A NULL column stays
                // null.
                val tmpFileDownloadProgress =
                    if (statement.isNull(fileDownloadProgress_0)) null else statement.getDouble(
                        fileDownloadProgress_0
                    ).toFloat()
                // isProgressVisible is a plain flag even though fileDownloadProgress just above
                // may be null; the two are read independently.
                val tmpIsProgressVisible = statement.getLong(isProgressVisible_0).toInt() != 0
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                val tmpIsSmartDownloaded = statement.getLong(isSmartDownloaded_0).toInt() != 0
                // backupDailyId is optional and narrowed to Int, the same pattern as number and
                // favoriteId.
                val tmpBackupDailyId =
                    if (statement.isNull(backupDailyId_0)) null else statement.getLong(
                        backupDailyId_0
                    )
                        .toInt()
                val tmpCourseMoreInfoId =
                    if (statement.isNull(courseMoreInfoId_0)) null else statement.getText(
                        courseMoreInfoId_0
                    )
                // favoritedAt is optional and read separately from favoriteId, so the entity can
                // hold either one without the other.
                val tmpFavoritedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(favoritedAt_0)) null else statement.getLong(
                        favoritedAt_0
                    )
                )
                val tmpIsUserSubscribed = statement.getLong(isUserSubscribed_0).toInt() != 0
                // Named arguments route each local into its field. Four fields take a column under
                // another name: headThumbnail fills thumbnailTwo, courseMoreInfoId fills
                // backupMoreInfoId, courseSubtitle fills descriptionSubtitle and
                // isReadMoreExtended fills isDescriptionExtended.
                val item = CourseViewEntity(
                    _title = tmpTitle,
                    _subtitle = tmpSubtitle,
                    _isFree = tmpIsFree,
                    _isAvailable = tmpIsAvailable,
                    _image = tmpImage,
                    _headImage = tmpHeadImage,
                    _favoriteId = tmpFavoriteId,
                    _progressId = tmpProgressId,
                    isProgressSynchronized = tmpIsProgressSynchronized,
                    _remoteTrackUri = tmpRemoteTrackUri,
                    _hlsTrackUri = tmpHlsTrackUri,
                    _remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    _hlsTrackUriTwo = tmpHlsTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    backupDailyId = tmpBackupDailyId,
                    number = tmpNumber,
                    isExtendingSessionAvailable = tmpIsExtendingSessionAvailable,
                    _thumbnail = tmpThumbnail,
                    thumbnailTwo = tmpHeadThumbnail,
                    _duration = tmpDuration,
                    _durationTwo = tmpDurationTwo,
                    isFinished = tmpIsFinished,
                    finishedAt = tmpFinishedAt,
                    _date = tmpDate,
                    _courseType = tmpCourseType,
                    fileDownloadProgress = tmpFileDownloadProgress,
                    isProgressVisible = tmpIsProgressVisible,
                    playbackPositionInMillis = tmpPlaybackPositionInMillis,
                    _lastTimeListenedAt = tmpLastTimeListenedAt,
                    _id = tmpId,
                    isShareable = tmpIsShareable,
                    isDaily = tmpIsDaily,
                    isDailyRandomizationEnabled = tmpIsDailyRandomizationEnabled,
                    _playerTitle = tmpPlayerTitle,
                    _favoritedAt = tmpFavoritedAt,
                    customName = tmpCustomName,
                    _updatedAt = tmpUpdatedAt,
                    _createdAt = tmpCreatedAt,
                    colorDark = tmpColorDark,
                    colorLight = tmpColorLight,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownloaded = tmpIsSmartDownloaded,
                    backupMoreInfoId = tmpCourseMoreInfoId,
                    _description = tmpDescription,
                    descriptionSubtitle = tmpCourseSubtitle,
                    isDescriptionExtended = tmpIsReadMoreExtended,
                    _audioId = tmpAudioId,
                    newUntil = tmpNewUntil,
                    isMoment = tmpIsMoment,
                    isUserSubscribed = tmpIsUserSubscribed,
                    isEphemeral = tmpIsEphemeral,
                    isEmbeddingBackgroundAudio = tmpIsEmbeddingBackgroundAudio,
                    extensionPositionInMillis = tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = tmpExtensionPositionInMillisTwo,
                )
                // One entity is appended per stepped row, so the list length equals the number of
                // rows the query returned.
                result.add(item)
            }
            return result
        } finally {
            // The statement is closed here on the normal return and on any exception raised while
            // mapping.
            statement.close()
        }
    }

    /**
     * Kind 12's reader. It has the same statement lifecycle and the same 55-column
     * CourseViewEntity mapping as loadEpisodes and differs only in which kind reaches it, so the
     * SQL it is built with must expose the same labels.
     */
    private fun loadEpisodeList(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<CourseViewEntity>()
            // Lookups use the same labels as loadEpisodes. The column order in the SELECT does not
            // matter here, only the names.
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val title_0 = getColumnIndexOrThrow(statement, "title")
            val subtitle_0 = getColumnIndexOrThrow(statement, "subtitle")
            val isFree_0 = getColumnIndexOrThrow(statement, "isFree")
            val isAvailable_0 = getColumnIndexOrThrow(statement, "isAvailable")
            val image_0 = getColumnIndexOrThrow(statement, "image")
            val headImage_0 = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUri_0 = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwo_0 = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDaily_0 = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabled_0 = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val number_0 = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailable_0 = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnail_0 = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnail_0 = getColumnIndexOrThrow(statement, "headThumbnail")
            val duration_0 = getColumnIndexOrThrow(statement, "duration")
            val durationTwo_0 = getColumnIndexOrThrow(statement, "durationTwo")
            val date_0 = getColumnIndexOrThrow(statement, "date")
            val courseType_0 = getColumnIndexOrThrow(statement, "courseType")
            val playerTitle_0 = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareable_0 = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
            val colorDark_0 = getColumnIndexOrThrow(statement, "colorDark")
            val colorLight_0 = getColumnIndexOrThrow(statement, "colorLight")
            val description_0 = getColumnIndexOrThrow(statement, "description")
            val courseSubtitle_0 = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtended_0 = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeral_0 = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMoment_0 = getColumnIndexOrThrow(statement, "isMoment")
            val newUntil_0 = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudio_0 = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioId_0 = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillis_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwo_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteId_0 = getColumnIndexOrThrow(statement, "favoriteId")
            val customName_0 = getColumnIndexOrThrow(statement, "customName")
            val progressId_0 = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronized_0 = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgress_0 = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisible_0 = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloaded_0 = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyId_0 = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoId_0 = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAt_0 = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribed_0 = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // id is read straight as text, while title and subtitle check for NULL first.
                val tmpId = statement.getText(id_0)
                val tmpTitle = if (statement.isNull(title_0)) null else statement.getText(title_0)
                val tmpSubtitle =
                    if (statement.isNull(subtitle_0)) null else statement.getText(subtitle_0)
                val tmpIsFree = statement.getLong(isFree_0).toInt() != 0
                val tmpIsAvailable = statement.getLong(isAvailable_0).toInt() != 0
                val tmpImage = if (statement.isNull(image_0)) null else statement.getText(image_0)
                val tmpHeadImage =
                    if (statement.isNull(headImage_0)) null else statement.getText(headImage_0)
                val tmpRemoteTrackUri =
                    if (statement.isNull(remoteTrackUri_0)) null else statement.getText(remoteTrackUri_0)
                val tmpHlsTrackUri =
                    if (statement.isNull(hlsTrackUri_0)) null else statement.getText(hlsTrackUri_0)
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpHlsTrackUriTwo =
                    if (statement.isNull(hlsTrackUriTwo_0)) null else statement.getText(hlsTrackUriTwo_0)
                val tmpIsDaily = statement.getLong(isDaily_0).toInt() != 0
                val tmpIsDailyRandomizationEnabled =
                    statement.getLong(isDailyRandomizationEnabled_0).toInt() != 0
                val tmpNumber =
                    if (statement.isNull(number_0)) null else statement.getLong(number_0).toInt()
                val tmpIsExtendingSessionAvailable =
                    statement.getLong(isExtendingSessionAvailable_0).toInt() != 0
                val tmpThumbnail =
                    if (statement.isNull(thumbnail_0)) null else statement.getText(thumbnail_0)
                val tmpHeadThumbnail =
                    if (statement.isNull(headThumbnail_0)) null else statement.getText(headThumbnail_0)
                val tmpDuration =
                    if (statement.isNull(duration_0)) null else statement.getLong(duration_0)
                val tmpDurationTwo =
                    if (statement.isNull(durationTwo_0)) null else statement.getLong(durationTwo_0)
                val tmpDate = InstantConverter.fromTimestamp(
                    if (statement.isNull(date_0)) null else statement.getLong(
                        date_0
                    )
                )
                val tmpCourseType = statement.getText(courseType_0)
                val tmpPlayerTitle =
                    if (statement.isNull(playerTitle_0)) null else statement.getText(playerTitle_0)
                val tmpIsShareable = statement.getLong(isShareable_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpCreatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(createdAt_0)) null else statement.getLong(
                        createdAt_0
                    )
                )
                val tmpColorDark =
                    if (statement.isNull(colorDark_0)) null else statement.getText(colorDark_0)
                val tmpColorLight =
                    if (statement.isNull(colorLight_0)) null else statement.getText(colorLight_0)
                val tmpDescription =
                    if (statement.isNull(description_0)) null else statement.getText(description_0)
                val tmpCourseSubtitle =
                    if (statement.isNull(courseSubtitle_0)) null else statement.getText(courseSubtitle_0)
                val tmpIsReadMoreExtended = statement.getLong(isReadMoreExtended_0).toInt() != 0
                val tmpIsEphemeral = statement.getLong(isEphemeral_0).toInt() != 0
                val tmpIsMoment = statement.getLong(isMoment_0).toInt() != 0
                val tmpNewUntil = InstantConverter.fromTimestamp(
                    if (statement.isNull(newUntil_0)) {
                        null
                    } else {
                        statement.getLong(
                            newUntil_0
                        )
                    }
                )
                val tmpIsEmbeddingBackgroundAudio =
                    statement.getLong(isEmbeddingBackgroundAudio_0).toInt() != 0
                val tmpAudioId = if (statement.isNull(audioId_0)) null else statement.getText(audioId_0)
                val tmpExtensionPositionInMillis =
                    statement.getLong(extensionPositionInMillis_0)
                val tmpExtensionPositionInMillisTwo =
                    statement.getLong(extensionPositionInMillisTwo_0)
                val tmpPlaybackPositionInMillis =
                    statement.getLong(playbackPositionInMillis_0)
                val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                        lastTimeListenedAt_0
                    )
                )
                val tmpFinishedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(finishedAt_0)) null else statement.getLong(
                        finishedAt_0
                    )
                )
                // A NULL isFinished stays null rather than being read as false, so the entity
                // keeps "not known" apart from "not finished".
                val tmpIsFinished = if (statement.isNull(isFinished_0)) {
                    null
                } else {
                    statement.getLong(isFinished_0).toInt() != 0
                }
                val tmpFavoriteId = if (statement.isNull(favoriteId_0)) {
                    null
                } else {
                    statement.getLong(favoriteId_0).toInt()
                }
                val tmpCustomName =
                    if (statement.isNull(customName_0)) null else statement.getText(customName_0)
                val tmpProgressId =
                    if (statement.isNull(progressId_0)) null else statement.getText(progressId_0)
                val tmpIsProgressSynchronized =
                    statement.getLong(isProgressSynchronized_0).toInt() != 0
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                // Narrowing to Float can drop digits from stored doubles: 0.333333333333 reads
                // back as 0.33333334.
                val tmpFileDownloadProgress =
                    if (statement.isNull(fileDownloadProgress_0)) null else statement.getDouble(
                        fileDownloadProgress_0
                    ).toFloat()
                val tmpIsProgressVisible = statement.getLong(isProgressVisible_0).toInt() != 0
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                val tmpIsSmartDownloaded = statement.getLong(isSmartDownloaded_0).toInt() != 0
                val tmpBackupDailyId =
                    if (statement.isNull(backupDailyId_0)) null else statement.getLong(
                        backupDailyId_0
                    )
                        .toInt()
                val tmpCourseMoreInfoId =
                    if (statement.isNull(courseMoreInfoId_0)) null else statement.getText(
                        courseMoreInfoId_0
                    )
                val tmpFavoritedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(favoritedAt_0)) null else statement.getLong(
                        favoritedAt_0
                    )
                )
                val tmpIsUserSubscribed = statement.getLong(isUserSubscribed_0).toInt() != 0
                // The argument list matches loadEpisodes, so a new CourseViewEntity field needs a
                // column lookup, a read and an argument added here too.
                val item = CourseViewEntity(
                    _title = tmpTitle,
                    _subtitle = tmpSubtitle,
                    _isFree = tmpIsFree,
                    _isAvailable = tmpIsAvailable,
                    _image = tmpImage,
                    _headImage = tmpHeadImage,
                    _favoriteId = tmpFavoriteId,
                    _progressId = tmpProgressId,
                    isProgressSynchronized = tmpIsProgressSynchronized,
                    _remoteTrackUri = tmpRemoteTrackUri,
                    _hlsTrackUri = tmpHlsTrackUri,
                    _remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    _hlsTrackUriTwo = tmpHlsTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    backupDailyId = tmpBackupDailyId,
                    number = tmpNumber,
                    isExtendingSessionAvailable = tmpIsExtendingSessionAvailable,
                    _thumbnail = tmpThumbnail,
                    thumbnailTwo = tmpHeadThumbnail,
                    _duration = tmpDuration,
                    _durationTwo = tmpDurationTwo,
                    isFinished = tmpIsFinished,
                    finishedAt = tmpFinishedAt,
                    _date = tmpDate,
                    _courseType = tmpCourseType,
                    fileDownloadProgress = tmpFileDownloadProgress,
                    isProgressVisible = tmpIsProgressVisible,
                    playbackPositionInMillis = tmpPlaybackPositionInMillis,
                    _lastTimeListenedAt = tmpLastTimeListenedAt,
                    _id = tmpId,
                    isShareable = tmpIsShareable,
                    isDaily = tmpIsDaily,
                    isDailyRandomizationEnabled = tmpIsDailyRandomizationEnabled,
                    _playerTitle = tmpPlayerTitle,
                    _favoritedAt = tmpFavoritedAt,
                    customName = tmpCustomName,
                    _updatedAt = tmpUpdatedAt,
                    _createdAt = tmpCreatedAt,
                    colorDark = tmpColorDark,
                    colorLight = tmpColorLight,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownloaded = tmpIsSmartDownloaded,
                    backupMoreInfoId = tmpCourseMoreInfoId,
                    _description = tmpDescription,
                    descriptionSubtitle = tmpCourseSubtitle,
                    isDescriptionExtended = tmpIsReadMoreExtended,
                    _audioId = tmpAudioId,
                    newUntil = tmpNewUntil,
                    isMoment = tmpIsMoment,
                    isUserSubscribed = tmpIsUserSubscribed,
                    isEphemeral = tmpIsEphemeral,
                    isEmbeddingBackgroundAudio = tmpIsEmbeddingBackgroundAudio,
                    extensionPositionInMillis = tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = tmpExtensionPositionInMillisTwo,
                )
                result.add(item)
            }
            // Returns the list from inside the try; the finally then closes the statement before
            // control leaves.
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Kind 13's reader. It matches loadEpisodes column for column, preparing and binding like the
     * others, then mapping each row into CourseViewEntity.
     */
    private fun loadEpisodeRows(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<CourseViewEntity>()
            // The index lookups fix positions for this statement only. They are recomputed on
            // every call, because each call prepares the SQL again.
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val title_0 = getColumnIndexOrThrow(statement, "title")
            val subtitle_0 = getColumnIndexOrThrow(statement, "subtitle")
            val isFree_0 = getColumnIndexOrThrow(statement, "isFree")
            val isAvailable_0 = getColumnIndexOrThrow(statement, "isAvailable")
            val image_0 = getColumnIndexOrThrow(statement, "image")
            val headImage_0 = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUri_0 = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwo_0 = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDaily_0 = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabled_0 = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val number_0 = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailable_0 = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnail_0 = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnail_0 = getColumnIndexOrThrow(statement, "headThumbnail")
            val duration_0 = getColumnIndexOrThrow(statement, "duration")
            val durationTwo_0 = getColumnIndexOrThrow(statement, "durationTwo")
            val date_0 = getColumnIndexOrThrow(statement, "date")
            val courseType_0 = getColumnIndexOrThrow(statement, "courseType")
            val playerTitle_0 = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareable_0 = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
            val colorDark_0 = getColumnIndexOrThrow(statement, "colorDark")
            val colorLight_0 = getColumnIndexOrThrow(statement, "colorLight")
            val description_0 = getColumnIndexOrThrow(statement, "description")
            val courseSubtitle_0 = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtended_0 = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeral_0 = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMoment_0 = getColumnIndexOrThrow(statement, "isMoment")
            val newUntil_0 = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudio_0 = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioId_0 = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillis_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwo_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteId_0 = getColumnIndexOrThrow(statement, "favoriteId")
            val customName_0 = getColumnIndexOrThrow(statement, "customName")
            val progressId_0 = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronized_0 = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgress_0 = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisible_0 = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloaded_0 = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyId_0 = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoId_0 = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAt_0 = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribed_0 = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                // Each row starts a fresh set of locals, so a NULL in one row never carries a
                // value over from the previous row.
                val tmpId = statement.getText(id_0)
                val tmpTitle = if (statement.isNull(title_0)) null else statement.getText(title_0)
                val tmpSubtitle =
                    if (statement.isNull(subtitle_0)) null else statement.getText(subtitle_0)
                val tmpIsFree = statement.getLong(isFree_0).toInt() != 0
                val tmpIsAvailable = statement.getLong(isAvailable_0).toInt() != 0
                val tmpImage = if (statement.isNull(image_0)) null else statement.getText(image_0)
                val tmpHeadImage =
                    if (statement.isNull(headImage_0)) null else statement.getText(headImage_0)
                val tmpRemoteTrackUri =
                    if (statement.isNull(remoteTrackUri_0)) null else statement.getText(remoteTrackUri_0)
                val tmpHlsTrackUri =
                    if (statement.isNull(hlsTrackUri_0)) null else statement.getText(hlsTrackUri_0)
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpHlsTrackUriTwo =
                    if (statement.isNull(hlsTrackUriTwo_0)) null else statement.getText(hlsTrackUriTwo_0)
                val tmpIsDaily = statement.getLong(isDaily_0).toInt() != 0
                val tmpIsDailyRandomizationEnabled =
                    statement.getLong(isDailyRandomizationEnabled_0).toInt() != 0
                val tmpNumber =
                    if (statement.isNull(number_0)) null else statement.getLong(number_0).toInt()
                val tmpIsExtendingSessionAvailable =
                    statement.getLong(isExtendingSessionAvailable_0).toInt() != 0
                val tmpThumbnail =
                    if (statement.isNull(thumbnail_0)) null else statement.getText(thumbnail_0)
                val tmpHeadThumbnail =
                    if (statement.isNull(headThumbnail_0)) null else statement.getText(headThumbnail_0)
                val tmpDuration =
                    if (statement.isNull(duration_0)) null else statement.getLong(duration_0)
                val tmpDurationTwo =
                    if (statement.isNull(durationTwo_0)) null else statement.getLong(durationTwo_0)
                val tmpDate = InstantConverter.fromTimestamp(
                    if (statement.isNull(date_0)) null else statement.getLong(
                        date_0
                    )
                )
                val tmpCourseType = statement.getText(courseType_0)
                val tmpPlayerTitle =
                    if (statement.isNull(playerTitle_0)) null else statement.getText(playerTitle_0)
                val tmpIsShareable = statement.getLong(isShareable_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpCreatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(createdAt_0)) null else statement.getLong(
                        createdAt_0
                    )
                )
                val tmpColorDark =
                    if (statement.isNull(colorDark_0)) null else statement.getText(colorDark_0)
                val tmpColorLight =
                    if (statement.isNull(colorLight_0)) null else statement.getText(colorLight_0)
                val tmpDescription =
                    if (statement.isNull(description_0)) null else statement.getText(description_0)
                val tmpCourseSubtitle =
                    if (statement.isNull(courseSubtitle_0)) null else statement.getText(courseSubtitle_0)
                val tmpIsReadMoreExtended = statement.getLong(isReadMoreExtended_0).toInt() != 0
                val tmpIsEphemeral = statement.getLong(isEphemeral_0).toInt() != 0
                val tmpIsMoment = statement.getLong(isMoment_0).toInt() != 0
                val tmpNewUntil = InstantConverter.fromTimestamp(
                    if (statement.isNull(newUntil_0)) {
                        null
                    } else {
                        statement.getLong(
                            newUntil_0
                        )
                    }
                )
                val tmpIsEmbeddingBackgroundAudio =
                    statement.getLong(isEmbeddingBackgroundAudio_0).toInt() != 0
                val tmpAudioId = if (statement.isNull(audioId_0)) null else statement.getText(audioId_0)
                val tmpExtensionPositionInMillis =
                    statement.getLong(extensionPositionInMillis_0)
                val tmpExtensionPositionInMillisTwo =
                    statement.getLong(extensionPositionInMillisTwo_0)
                val tmpPlaybackPositionInMillis =
                    statement.getLong(playbackPositionInMillis_0)
                val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                        lastTimeListenedAt_0
                    )
                )
                val tmpFinishedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(finishedAt_0)) null else statement.getLong(
                        finishedAt_0
                    )
                )
                val tmpIsFinished = if (statement.isNull(isFinished_0)) {
                    null
                } else {
                    statement.getLong(isFinished_0).toInt() != 0
                }
                val tmpFavoriteId = if (statement.isNull(favoriteId_0)) {
                    null
                } else {
                    statement.getLong(favoriteId_0).toInt()
                }
                val tmpCustomName =
                    if (statement.isNull(customName_0)) null else statement.getText(customName_0)
                val tmpProgressId =
                    if (statement.isNull(progressId_0)) null else statement.getText(progressId_0)
                val tmpIsProgressSynchronized =
                    statement.getLong(isProgressSynchronized_0).toInt() != 0
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                val tmpFileDownloadProgress =
                    if (statement.isNull(fileDownloadProgress_0)) null else statement.getDouble(
                        fileDownloadProgress_0
                    ).toFloat()
                val tmpIsProgressVisible = statement.getLong(isProgressVisible_0).toInt() != 0
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                val tmpIsSmartDownloaded = statement.getLong(isSmartDownloaded_0).toInt() != 0
                // backupDailyId narrows with toInt after the NULL check, so a stored 42 becomes
                // the Int 42 and NULL becomes null.
                val tmpBackupDailyId =
                    if (statement.isNull(backupDailyId_0)) null else statement.getLong(
                        backupDailyId_0
                    )
                        .toInt()
                val tmpCourseMoreInfoId =
                    if (statement.isNull(courseMoreInfoId_0)) null else statement.getText(
                        courseMoreInfoId_0
                    )
                val tmpFavoritedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(favoritedAt_0)) null else statement.getLong(
                        favoritedAt_0
                    )
                )
                val tmpIsUserSubscribed = statement.getLong(isUserSubscribed_0).toInt() != 0
                // The named arguments need not follow either the SELECT order or the order of the
                // reads above.
                val item = CourseViewEntity(
                    _title = tmpTitle,
                    _subtitle = tmpSubtitle,
                    _isFree = tmpIsFree,
                    _isAvailable = tmpIsAvailable,
                    _image = tmpImage,
                    _headImage = tmpHeadImage,
                    _favoriteId = tmpFavoriteId,
                    _progressId = tmpProgressId,
                    isProgressSynchronized = tmpIsProgressSynchronized,
                    _remoteTrackUri = tmpRemoteTrackUri,
                    _hlsTrackUri = tmpHlsTrackUri,
                    _remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    _hlsTrackUriTwo = tmpHlsTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    backupDailyId = tmpBackupDailyId,
                    number = tmpNumber,
                    isExtendingSessionAvailable = tmpIsExtendingSessionAvailable,
                    _thumbnail = tmpThumbnail,
                    thumbnailTwo = tmpHeadThumbnail,
                    _duration = tmpDuration,
                    _durationTwo = tmpDurationTwo,
                    isFinished = tmpIsFinished,
                    finishedAt = tmpFinishedAt,
                    _date = tmpDate,
                    _courseType = tmpCourseType,
                    fileDownloadProgress = tmpFileDownloadProgress,
                    isProgressVisible = tmpIsProgressVisible,
                    playbackPositionInMillis = tmpPlaybackPositionInMillis,
                    _lastTimeListenedAt = tmpLastTimeListenedAt,
                    _id = tmpId,
                    isShareable = tmpIsShareable,
                    isDaily = tmpIsDaily,
                    isDailyRandomizationEnabled = tmpIsDailyRandomizationEnabled,
                    _playerTitle = tmpPlayerTitle,
                    _favoritedAt = tmpFavoritedAt,
                    customName = tmpCustomName,
                    _updatedAt = tmpUpdatedAt,
                    _createdAt = tmpCreatedAt,
                    colorDark = tmpColorDark,
                    colorLight = tmpColorLight,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownloaded = tmpIsSmartDownloaded,
                    backupMoreInfoId = tmpCourseMoreInfoId,
                    _description = tmpDescription,
                    descriptionSubtitle = tmpCourseSubtitle,
                    isDescriptionExtended = tmpIsReadMoreExtended,
                    _audioId = tmpAudioId,
                    newUntil = tmpNewUntil,
                    isMoment = tmpIsMoment,
                    isUserSubscribed = tmpIsUserSubscribed,
                    isEphemeral = tmpIsEphemeral,
                    isEmbeddingBackgroundAudio = tmpIsEmbeddingBackgroundAudio,
                    extensionPositionInMillis = tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = tmpExtensionPositionInMillisTwo,
                )
                result.add(item)
            }
            // An empty result set returns the empty ArrayList created before the lookups.
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Maps each row into FileEntity for kind 19. Eleven labels are resolved once; then per row,
     * id, remoteTrackUri, progress and the three flags are read as always present. The second
     * remote URI, both local URIs and both timestamps are read as optional.
     */
    private fun loadDownloads(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<FileEntity>()
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisible_0 = getColumnIndexOrThrow(statement, "isVisible")
            val progress_0 = getColumnIndexOrThrow(statement, "progress")
            val isDownloading_0 = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownload_0 = getColumnIndexOrThrow(statement, "isSmartDownload")
            while (statement.step()) {
                val tmpId = statement.getText(id_0)
                // Unlike the CourseViewEntity readers, this reader takes remoteTrackUri without a
                // NULL check, as present in every file row.
                val tmpRemoteTrackUri = statement.getText(remoteTrackUri_0)
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                val tmpIsVisible = statement.getLong(isVisible_0).toInt() != 0
                // progress is read without a NULL check and narrowed from double to Float, so a
                // stored 1.0 reads as 1.0f.
                val tmpProgress = statement.getDouble(progress_0).toFloat()
                val tmpIsDownloading = statement.getLong(isDownloading_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                // isSmartDownload is a plain flag. Its label differs from isSmartDownloaded used
                // by the CourseViewEntity readers, so the two queries expose different names.
                val tmpIsSmartDownload = statement.getLong(isSmartDownload_0).toInt() != 0
                val item = FileEntity(
                    id = tmpId,
                    remoteTrackUri = tmpRemoteTrackUri,
                    remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    isVisible = tmpIsVisible,
                    progress = tmpProgress,
                    isDownloading = tmpIsDownloading,
                    updatedAt = tmpUpdatedAt,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownload = tmpIsSmartDownload,
                )
                result.add(item)
            }
            // The list holds one FileEntity per row, in the order the SQL produced them.
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Kind 21's reader, with the same FileEntity mapping and the same eleven required labels as
     * loadDownloads.
     */
    private fun loadDownloadList(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<FileEntity>()
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val isVisible_0 = getColumnIndexOrThrow(statement, "isVisible")
            val progress_0 = getColumnIndexOrThrow(statement, "progress")
            val isDownloading_0 = getColumnIndexOrThrow(statement, "isDownloading")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownload_0 = getColumnIndexOrThrow(statement, "isSmartDownload")
            // Per-row reads mirror loadDownloads: optional URIs use the NULL guard, and timestamps
            // go through the converter.
            while (statement.step()) {
                val tmpId = statement.getText(id_0)
                val tmpRemoteTrackUri = statement.getText(remoteTrackUri_0)
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                val tmpIsVisible = statement.getLong(isVisible_0).toInt() != 0
                val tmpProgress = statement.getDouble(progress_0).toFloat()
                val tmpIsDownloading = statement.getLong(isDownloading_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                val tmpIsSmartDownload = statement.getLong(isSmartDownload_0).toInt() != 0
                val item = FileEntity(
                    id = tmpId,
                    remoteTrackUri = tmpRemoteTrackUri,
                    remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    isVisible = tmpIsVisible,
                    progress = tmpProgress,
                    isDownloading = tmpIsDownloading,
                    updatedAt = tmpUpdatedAt,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownload = tmpIsSmartDownload,
                )
                result.add(item)
            }
            // Returns the mapped files; the finally closes the statement right after.
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Runs the statement once for its effect and returns Unit for kind 23. The return type is Any
     * rather than Any?, since Unit is the only value it can return.
     */
    private fun runUpdate(db: Any?): Any {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            // One step completes a statement without result rows, and any exception propagates
            // after the close.
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Kind 24's reader: five labels and one PlaybackDetailsEntity per row, with isFinished as a
     * plain boolean and both timestamps optional.
     */
    private fun loadProgress(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<PlaybackDetailsEntity>()
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
            // An empty result leaves the loop immediately and returns the empty list.
            while (statement.step()) {
                val tmpId = statement.getText(id_0)
                val tmpPlaybackPositionInMillis =
                    statement.getLong(playbackPositionInMillis_0)
                val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                        lastTimeListenedAt_0
                    )
                )
                val tmpFinishedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(finishedAt_0)) null else statement.getLong(
                        finishedAt_0
                    )
                )
                // A stored 0 gives false, and a stored 1 gives true, through the same narrowing
                // zero test as the other flags.
                val tmpIsFinished = statement.getLong(isFinished_0).toInt() != 0
                val item = PlaybackDetailsEntity(
                    id = tmpId,
                    playbackPositionInMillis = tmpPlaybackPositionInMillis,
                    lastTimeListenedAt = tmpLastTimeListenedAt,
                    finishedAt = tmpFinishedAt,
                    isFinished = tmpIsFinished,
                )
                result.add(item)
            }
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Kind 25's helper binds params, steps once and returns Unit. What is cleared depends entirely
     * on the SQL the instance was built with.
     */
    private fun clearAll(db: Any?): Any {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Kind 26's reader. Its lookups, NULL rules and constructor arguments match loadEpisodes
     * exactly.
     */
    private fun loadEpisodeItems(db: Any?): Any? {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            val result = ArrayList<CourseViewEntity>()
            // All 55 labels resolve before stepping, and one absent label stops the read before
            // any row is mapped.
            val id_0 = getColumnIndexOrThrow(statement, "id")
            val title_0 = getColumnIndexOrThrow(statement, "title")
            val subtitle_0 = getColumnIndexOrThrow(statement, "subtitle")
            val isFree_0 = getColumnIndexOrThrow(statement, "isFree")
            val isAvailable_0 = getColumnIndexOrThrow(statement, "isAvailable")
            val image_0 = getColumnIndexOrThrow(statement, "image")
            val headImage_0 = getColumnIndexOrThrow(statement, "headImage")
            val remoteTrackUri_0 = getColumnIndexOrThrow(statement, "remoteTrackUri")
            val hlsTrackUri_0 = getColumnIndexOrThrow(statement, "hlsTrackUri")
            val remoteTrackUriTwo_0 = getColumnIndexOrThrow(statement, "remoteTrackUriTwo")
            val hlsTrackUriTwo_0 = getColumnIndexOrThrow(statement, "hlsTrackUriTwo")
            val isDaily_0 = getColumnIndexOrThrow(statement, "isDaily")
            val isDailyRandomizationEnabled_0 = getColumnIndexOrThrow(statement, "isDailyRandomizationEnabled")
            val number_0 = getColumnIndexOrThrow(statement, "number")
            val isExtendingSessionAvailable_0 = getColumnIndexOrThrow(statement, "isExtendingSessionAvailable")
            val thumbnail_0 = getColumnIndexOrThrow(statement, "thumbnail")
            val headThumbnail_0 = getColumnIndexOrThrow(statement, "headThumbnail")
            val duration_0 = getColumnIndexOrThrow(statement, "duration")
            val durationTwo_0 = getColumnIndexOrThrow(statement, "durationTwo")
            val date_0 = getColumnIndexOrThrow(statement, "date")
            val courseType_0 = getColumnIndexOrThrow(statement, "courseType")
            val playerTitle_0 = getColumnIndexOrThrow(statement, "playerTitle")
            val isShareable_0 = getColumnIndexOrThrow(statement, "isShareable")
            val updatedAt_0 = getColumnIndexOrThrow(statement, "updatedAt")
            val createdAt_0 = getColumnIndexOrThrow(statement, "createdAt")
            val colorDark_0 = getColumnIndexOrThrow(statement, "colorDark")
            val colorLight_0 = getColumnIndexOrThrow(statement, "colorLight")
            val description_0 = getColumnIndexOrThrow(statement, "description")
            val courseSubtitle_0 = getColumnIndexOrThrow(statement, "courseSubtitle")
            val isReadMoreExtended_0 = getColumnIndexOrThrow(statement, "isReadMoreExtended")
            val isEphemeral_0 = getColumnIndexOrThrow(statement, "isEphemeral")
            val isMoment_0 = getColumnIndexOrThrow(statement, "isMoment")
            val newUntil_0 = getColumnIndexOrThrow(statement, "newUntil")
            val isEmbeddingBackgroundAudio_0 = getColumnIndexOrThrow(statement, "isEmbeddingBackgroundAudio")
            val audioId_0 = getColumnIndexOrThrow(statement, "audioId")
            val extensionPositionInMillis_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillis")
            val extensionPositionInMillisTwo_0 = getColumnIndexOrThrow(statement, "extensionPositionInMillisTwo")
            val playbackPositionInMillis_0 = getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val lastTimeListenedAt_0 = getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val finishedAt_0 = getColumnIndexOrThrow(statement, "finishedAt")
            val isFinished_0 = getColumnIndexOrThrow(statement, "isFinished")
            val favoriteId_0 = getColumnIndexOrThrow(statement, "favoriteId")
            val customName_0 = getColumnIndexOrThrow(statement, "customName")
            val progressId_0 = getColumnIndexOrThrow(statement, "progressId")
            val isProgressSynchronized_0 = getColumnIndexOrThrow(statement, "isProgressSynchronized")
            val localTrackUri_0 = getColumnIndexOrThrow(statement, "localTrackUri")
            val localTrackUriTwo_0 = getColumnIndexOrThrow(statement, "localTrackUriTwo")
            val fileDownloadProgress_0 = getColumnIndexOrThrow(statement, "fileDownloadProgress")
            val isProgressVisible_0 = getColumnIndexOrThrow(statement, "isProgressVisible")
            val downloadedAt_0 = getColumnIndexOrThrow(statement, "downloadedAt")
            val isSmartDownloaded_0 = getColumnIndexOrThrow(statement, "isSmartDownloaded")
            val backupDailyId_0 = getColumnIndexOrThrow(statement, "backupDailyId")
            val courseMoreInfoId_0 = getColumnIndexOrThrow(statement, "courseMoreInfoId")
            val favoritedAt_0 = getColumnIndexOrThrow(statement, "favoritedAt")
            val isUserSubscribed_0 = getColumnIndexOrThrow(statement, "isUserSubscribed")
            while (statement.step()) {
                val tmpId = statement.getText(id_0)
                val tmpTitle = if (statement.isNull(title_0)) null else statement.getText(title_0)
                val tmpSubtitle =
                    if (statement.isNull(subtitle_0)) null else statement.getText(subtitle_0)
                val tmpIsFree = statement.getLong(isFree_0).toInt() != 0
                val tmpIsAvailable = statement.getLong(isAvailable_0).toInt() != 0
                val tmpImage = if (statement.isNull(image_0)) null else statement.getText(image_0)
                val tmpHeadImage =
                    if (statement.isNull(headImage_0)) null else statement.getText(headImage_0)
                val tmpRemoteTrackUri =
                    if (statement.isNull(remoteTrackUri_0)) null else statement.getText(remoteTrackUri_0)
                val tmpHlsTrackUri =
                    if (statement.isNull(hlsTrackUri_0)) null else statement.getText(hlsTrackUri_0)
                val tmpRemoteTrackUriTwo =
                    if (statement.isNull(remoteTrackUriTwo_0)) {
                        null
                    } else {
                        statement.getText(
                            remoteTrackUriTwo_0
                        )
                    }
                val tmpHlsTrackUriTwo =
                    if (statement.isNull(hlsTrackUriTwo_0)) null else statement.getText(hlsTrackUriTwo_0)
                val tmpIsDaily = statement.getLong(isDaily_0).toInt() != 0
                val tmpIsDailyRandomizationEnabled =
                    statement.getLong(isDailyRandomizationEnabled_0).toInt() != 0
                val tmpNumber =
                    if (statement.isNull(number_0)) null else statement.getLong(number_0).toInt()
                val tmpIsExtendingSessionAvailable =
                    statement.getLong(isExtendingSessionAvailable_0).toInt() != 0
                val tmpThumbnail =
                    if (statement.isNull(thumbnail_0)) null else statement.getText(thumbnail_0)
                val tmpHeadThumbnail =
                    if (statement.isNull(headThumbnail_0)) null else statement.getText(headThumbnail_0)
                val tmpDuration =
                    if (statement.isNull(duration_0)) null else statement.getLong(duration_0)
                val tmpDurationTwo =
                    if (statement.isNull(durationTwo_0)) null else statement.getLong(durationTwo_0)
                // date may be NULL; it then reaches the converter as null, like every other
                // timestamp in this mapping.
                val tmpDate = InstantConverter.fromTimestamp(
                    if (statement.isNull(date_0)) null else statement.getLong(
                        date_0
                    )
                )
                val tmpCourseType = statement.getText(courseType_0)
                val tmpPlayerTitle =
                    if (statement.isNull(playerTitle_0)) null else statement.getText(playerTitle_0)
                val tmpIsShareable = statement.getLong(isShareable_0).toInt() != 0
                val tmpUpdatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(updatedAt_0)) null else statement.getLong(
                        updatedAt_0
                    )
                )
                val tmpCreatedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(createdAt_0)) null else statement.getLong(
                        createdAt_0
                    )
                )
                val tmpColorDark =
                    if (statement.isNull(colorDark_0)) null else statement.getText(colorDark_0)
                val tmpColorLight =
                    if (statement.isNull(colorLight_0)) null else statement.getText(colorLight_0)
                val tmpDescription =
                    if (statement.isNull(description_0)) null else statement.getText(description_0)
                val tmpCourseSubtitle =
                    if (statement.isNull(courseSubtitle_0)) null else statement.getText(courseSubtitle_0)
                val tmpIsReadMoreExtended = statement.getLong(isReadMoreExtended_0).toInt() != 0
                val tmpIsEphemeral = statement.getLong(isEphemeral_0).toInt() != 0
                val tmpIsMoment = statement.getLong(isMoment_0).toInt() != 0
                val tmpNewUntil = InstantConverter.fromTimestamp(
                    if (statement.isNull(newUntil_0)) {
                        null
                    } else {
                        statement.getLong(
                            newUntil_0
                        )
                    }
                )
                val tmpIsEmbeddingBackgroundAudio =
                    statement.getLong(isEmbeddingBackgroundAudio_0).toInt() != 0
                val tmpAudioId = if (statement.isNull(audioId_0)) null else statement.getText(audioId_0)
                val tmpExtensionPositionInMillis =
                    statement.getLong(extensionPositionInMillis_0)
                val tmpExtensionPositionInMillisTwo =
                    statement.getLong(extensionPositionInMillisTwo_0)
                val tmpPlaybackPositionInMillis =
                    statement.getLong(playbackPositionInMillis_0)
                val tmpLastTimeListenedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(lastTimeListenedAt_0)) null else statement.getLong(
                        lastTimeListenedAt_0
                    )
                )
                val tmpFinishedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(finishedAt_0)) null else statement.getLong(
                        finishedAt_0
                    )
                )
                val tmpIsFinished = if (statement.isNull(isFinished_0)) {
                    null
                } else {
                    statement.getLong(isFinished_0).toInt() != 0
                }
                val tmpFavoriteId = if (statement.isNull(favoriteId_0)) {
                    null
                } else {
                    statement.getLong(favoriteId_0).toInt()
                }
                val tmpCustomName =
                    if (statement.isNull(customName_0)) null else statement.getText(customName_0)
                val tmpProgressId =
                    if (statement.isNull(progressId_0)) null else statement.getText(progressId_0)
                val tmpIsProgressSynchronized =
                    statement.getLong(isProgressSynchronized_0).toInt() != 0
                val tmpLocalTrackUri =
                    if (statement.isNull(localTrackUri_0)) null else statement.getText(localTrackUri_0)
                val tmpLocalTrackUriTwo =
                    if (statement.isNull(localTrackUriTwo_0)) null else statement.getText(localTrackUriTwo_0)
                // fileDownloadProgress stays null when NULL and is otherwise narrowed from double
                // to Float.
                val tmpFileDownloadProgress =
                    if (statement.isNull(fileDownloadProgress_0)) null else statement.getDouble(
                        fileDownloadProgress_0
                    ).toFloat()
                val tmpIsProgressVisible = statement.getLong(isProgressVisible_0).toInt() != 0
                val tmpDownloadedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(downloadedAt_0)) null else statement.getLong(
                        downloadedAt_0
                    )
                )
                val tmpIsSmartDownloaded = statement.getLong(isSmartDownloaded_0).toInt() != 0
                val tmpBackupDailyId =
                    if (statement.isNull(backupDailyId_0)) null else statement.getLong(
                        backupDailyId_0
                    )
                        .toInt()
                val tmpCourseMoreInfoId =
                    if (statement.isNull(courseMoreInfoId_0)) null else statement.getText(
                        courseMoreInfoId_0
                    )
                val tmpFavoritedAt = InstantConverter.fromTimestamp(
                    if (statement.isNull(favoritedAt_0)) null else statement.getLong(
                        favoritedAt_0
                    )
                )
                val tmpIsUserSubscribed = statement.getLong(isUserSubscribed_0).toInt() != 0
                // Each named argument takes its local, with the same renamed pairs as in
                // loadEpisodes.
                val item = CourseViewEntity(
                    _title = tmpTitle,
                    _subtitle = tmpSubtitle,
                    _isFree = tmpIsFree,
                    _isAvailable = tmpIsAvailable,
                    _image = tmpImage,
                    _headImage = tmpHeadImage,
                    _favoriteId = tmpFavoriteId,
                    _progressId = tmpProgressId,
                    isProgressSynchronized = tmpIsProgressSynchronized,
                    _remoteTrackUri = tmpRemoteTrackUri,
                    _hlsTrackUri = tmpHlsTrackUri,
                    _remoteTrackUriTwo = tmpRemoteTrackUriTwo,
                    _hlsTrackUriTwo = tmpHlsTrackUriTwo,
                    localTrackUri = tmpLocalTrackUri,
                    localTrackUriTwo = tmpLocalTrackUriTwo,
                    backupDailyId = tmpBackupDailyId,
                    number = tmpNumber,
                    isExtendingSessionAvailable = tmpIsExtendingSessionAvailable,
                    _thumbnail = tmpThumbnail,
                    thumbnailTwo = tmpHeadThumbnail,
                    _duration = tmpDuration,
                    _durationTwo = tmpDurationTwo,
                    isFinished = tmpIsFinished,
                    finishedAt = tmpFinishedAt,
                    _date = tmpDate,
                    _courseType = tmpCourseType,
                    fileDownloadProgress = tmpFileDownloadProgress,
                    isProgressVisible = tmpIsProgressVisible,
                    playbackPositionInMillis = tmpPlaybackPositionInMillis,
                    _lastTimeListenedAt = tmpLastTimeListenedAt,
                    _id = tmpId,
                    isShareable = tmpIsShareable,
                    isDaily = tmpIsDaily,
                    isDailyRandomizationEnabled = tmpIsDailyRandomizationEnabled,
                    _playerTitle = tmpPlayerTitle,
                    _favoritedAt = tmpFavoritedAt,
                    customName = tmpCustomName,
                    _updatedAt = tmpUpdatedAt,
                    _createdAt = tmpCreatedAt,
                    colorDark = tmpColorDark,
                    colorLight = tmpColorLight,
                    downloadedAt = tmpDownloadedAt,
                    isSmartDownloaded = tmpIsSmartDownloaded,
                    backupMoreInfoId = tmpCourseMoreInfoId,
                    _description = tmpDescription,
                    descriptionSubtitle = tmpCourseSubtitle,
                    isDescriptionExtended = tmpIsReadMoreExtended,
                    _audioId = tmpAudioId,
                    newUntil = tmpNewUntil,
                    isMoment = tmpIsMoment,
                    isUserSubscribed = tmpIsUserSubscribed,
                    isEphemeral = tmpIsEphemeral,
                    isEmbeddingBackgroundAudio = tmpIsEmbeddingBackgroundAudio,
                    extensionPositionInMillis = tmpExtensionPositionInMillis,
                    extensionPositionInMillisTwo = tmpExtensionPositionInMillisTwo,
                )
                result.add(item)
            }
            // The finished list goes back to invoke, which returns it as kind 26's result.
            return result
        } finally {
            statement.close()
        }
    }

    /**
     * Kind 27's helper prepares the statement, binds every param as text from index 1, steps once
     * and closes. The result is Unit, not the number of rows removed.
     */
    private fun deleteRows(db: Any?): Any {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            // A statement that matches no rows still completes normally here.
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }

    /**
     * Kind 28's helper runs the same single-step sequence as deleteRows and runUpdate and returns
     * Unit.
     */
    private fun updateRows(db: Any?): Any {
        val connection = db as SqlConnection
        val statement = connection.prepare(sql)
        try {
            var index = 1
            params.forEach { statement.bindText(index++, it) }
            // If execution fails, for example on a constraint violation, step throws. The finally
            // then closes the statement, and no Unit is returned.
            statement.step()
        } finally {
            statement.close()
        }
        return Unit
    }
}
