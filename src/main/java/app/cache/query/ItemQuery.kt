/*
 * Runs one prepared SQL read against a SQLite connection and returns either a list of first-column
 * strings or a list of course rows with listening stats. The class is itself a function from a
 * connection to a result, so a caller hands it to whatever supplies the connection and casts the
 * returned Any according to queryKind. Every path binds the text arguments first, then binds
 * rangeEnd and limit at the two positions after rangeStart, collects all rows into a new list and
 * closes the statement. The object holds only immutable inputs, so invoking it again runs the
 * query again.
 */
package app.cache.query

import dao.CourseDao
import app.entity.PartialCourseEntity
import app.entity.PartialCourseWithStatsEntity
import converter.InstantConverter
import androidx.sqlite.SQLiteConnection

/**
 * bindArgs fill placeholders 1 through bindArgs.size in order. rangeStart sets where the two
 * numeric values go: rangeEnd goes to position rangeStart + 1 and limit to rangeStart + 2, so with
 * rangeStart 2 they land on ?3 and ?4.
 */
class ItemQuery(
    val sql: String,
    val bindArgs: List<String>,
    val rangeStart: Int,
    val rangeEnd: Int,
    val limit: Int,
    val queryKind: Int
) : (SQLiteConnection) -> Any {

    // The owning DAO is accepted but not used by any of the queries.
    constructor(
        sql: String,
        bindArgs: List<String>,
        rangeStart: Int,
        rangeEnd: Int,
        limit: Int,
        owner: CourseDao,
        queryKind: Int
    ) : this(sql, bindArgs, rangeStart, rangeEnd, limit, queryKind)

    // Kinds 0, 1, 4, 5, 10 and 11 read only the first column; every other kind maps full rows.
    override fun invoke(connection: SQLiteConnection): Any = when (queryKind) {
        // This returns a List<String>, and the caller must cast the Any result to match.
        0, 4, 10 -> queryIds(connection)
        // This reads rows the same way as queryIds and also yields a List<String>.
        1, 5, 11 -> queryIdList(connection)
        // These kinds share their mapping with the else branch, so any value not listed, such as
        // 13 or -1, also reaches queryRecordsFull instead of failing.
        7, 12 -> queryRecordsFull(connection)
        3, 9 -> queryRecordList(connection)
        2, 6, 8 -> queryRecords(connection)
        else -> queryRecordsFull(connection)
    }

    private fun queryRecords(connection: SQLiteConnection): List<PartialCourseWithStatsEntity> {
        // use closes the prepared statement when the block ends, including when binding, a column
        // lookup or the createdAt null check throws.
        return connection.prepare(sql).use { statement ->
            bindArgs.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
            // Worked example: with bindArgs ["a", "b"] and rangeStart 2, the texts bind to ?1 and
            // ?2, rangeEnd to ?3 and limit to ?4. The SQL must declare placeholders at exactly
            // these positions.
            statement.bindLong(rangeStart + 1, rangeEnd.toLong())
            statement.bindLong(rangeStart + 2, limit.toLong())
            // Indexes are looked up by column name once, before stepping, so the SELECT may list
            // columns in any order. All thirteen names must be present, or the lookup throws
            // before any row is read.
            val idIdx = androidx.room.util.getColumnIndexOrThrow(statement, "id")
            val contentIdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "contentId")
            val titleIdx = androidx.room.util.getColumnIndexOrThrow(statement, "title")
            val descIdx = androidx.room.util.getColumnIndexOrThrow(statement, "description")
            val startIdx = androidx.room.util.getColumnIndexOrThrow(statement, "startTimeMs")
            val endIdx = androidx.room.util.getColumnIndexOrThrow(statement, "endTimeMs")
            val catIdx = androidx.room.util.getColumnIndexOrThrow(statement, "category")
            val createdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
            val posIdx = androidx.room.util.getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val finIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isFinished")
            val lastIdx = androidx.room.util.getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val bookIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isBookmarked")
            val bookedIdx = androidx.room.util.getColumnIndexOrThrow(statement, "bookmarkedAt")
            val result = mutableListOf<PartialCourseWithStatsEntity>()
            // step returns false after the last row, so an empty result set gives an empty list,
            // not null.
            while (statement.step()) {
                // Flags are stored as integers, so 0 maps to false and 1 to true. createdAt must
                // convert to a non-null Instant, or checkNotNull throws IllegalStateException and
                // the whole query fails. lastTimeListenedAt and bookmarkedAt turn SQL NULL into
                // null.
                result.add(
                    PartialCourseWithStatsEntity(
                        partialCourseEntity = PartialCourseEntity(
                            id = statement.getText(idIdx),
                            contentId = statement.getText(contentIdIdx),
                            title = statement.getText(titleIdx),
                            description = statement.getText(descIdx),
                            startTimeMs = statement.getLong(startIdx),
                            endTimeMs = statement.getLong(endIdx),
                            category = statement.getText(catIdx),
                            createdAt = checkNotNull(InstantConverter.toTimestamp(if (statement.isNull(createdIdx)) null else statement.getLong(createdIdx))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." }
                        ),
                        isFinished = statement.getLong(finIdx).toInt() != 0,
                        playbackPositionInMillis = statement.getLong(posIdx),
                        lastTimeListenedAt = InstantConverter.toTimestamp(if (statement.isNull(lastIdx)) null else statement.getLong(lastIdx)),
                        isBookmarked = statement.getLong(bookIdx).toInt() != 0,
                        bookmarkedAt = InstantConverter.toTimestamp(if (statement.isNull(bookedIdx)) null else statement.getLong(bookedIdx))
                    )
                )
            }
            // Rows keep the order the SQL returns them in; no sorting or deduplication happens
            // here.
            result
        }
    }

    /**
     * This binds and maps rows exactly as queryRecords does and is reached for kinds 3 and 9.
     */
    private fun queryRecordList(connection: SQLiteConnection): List<PartialCourseWithStatsEntity> {
        return connection.prepare(sql).use { statement ->
            bindArgs.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
            // The numeric values are bound after the texts at the same rangeStart-relative
            // positions as in queryRecords.
            statement.bindLong(rangeStart + 1, rangeEnd.toLong())
            statement.bindLong(rangeStart + 2, limit.toLong())
            val idIdx = androidx.room.util.getColumnIndexOrThrow(statement, "id")
            val contentIdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "contentId")
            val titleIdx = androidx.room.util.getColumnIndexOrThrow(statement, "title")
            val descIdx = androidx.room.util.getColumnIndexOrThrow(statement, "description")
            val startIdx = androidx.room.util.getColumnIndexOrThrow(statement, "startTimeMs")
            val endIdx = androidx.room.util.getColumnIndexOrThrow(statement, "endTimeMs")
            val catIdx = androidx.room.util.getColumnIndexOrThrow(statement, "category")
            val createdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
            val posIdx = androidx.room.util.getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val finIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isFinished")
            val lastIdx = androidx.room.util.getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val bookIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isBookmarked")
            val bookedIdx = androidx.room.util.getColumnIndexOrThrow(statement, "bookmarkedAt")
            val result = mutableListOf<PartialCourseWithStatsEntity>()
            while (statement.step()) {
                result.add(
                    PartialCourseWithStatsEntity(
                        partialCourseEntity = PartialCourseEntity(
                            id = statement.getText(idIdx),
                            contentId = statement.getText(contentIdIdx),
                            title = statement.getText(titleIdx),
                            description = statement.getText(descIdx),
                            startTimeMs = statement.getLong(startIdx),
                            endTimeMs = statement.getLong(endIdx),
                            category = statement.getText(catIdx),
                            createdAt = checkNotNull(InstantConverter.toTimestamp(if (statement.isNull(createdIdx)) null else statement.getLong(createdIdx))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." }
                        ),
                        isFinished = statement.getLong(finIdx).toInt() != 0,
                        playbackPositionInMillis = statement.getLong(posIdx),
                        lastTimeListenedAt = InstantConverter.toTimestamp(if (statement.isNull(lastIdx)) null else statement.getLong(lastIdx)),
                        isBookmarked = statement.getLong(bookIdx).toInt() != 0,
                        bookmarkedAt = InstantConverter.toTimestamp(if (statement.isNull(bookedIdx)) null else statement.getLong(bookedIdx))
                    )
                )
            }
            result
        }
    }

    /**
     * Reads column 0 as text from each row, whatever that column is named, so the SQL's column
     * list decides what these strings hold. No name lookup is done, so a missing column is not
     * detected here.
     */
    private fun queryIds(connection: SQLiteConnection): List<String> {
        return connection.prepare(sql).use { statement ->
            bindArgs.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
            // The same two numeric positions are bound even though only the first column is read
            // back.
            statement.bindLong(rangeStart + 1, rangeEnd.toLong())
            statement.bindLong(rangeStart + 2, limit.toLong())
            val result = mutableListOf<String>()
            while (statement.step()) {
                // Index 0 is the first result column, because column indexes on this statement
                // start at zero, while bind positions start at one.
                result.add(statement.getText(0))
            }
            result
        }
    }

    /**
     * This works the same as queryIds and is reached for kinds 1, 5 and 11.
     */
    private fun queryIdList(connection: SQLiteConnection): List<String> {
        return connection.prepare(sql).use { statement ->
            bindArgs.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
            statement.bindLong(rangeStart + 1, rangeEnd.toLong())
            statement.bindLong(rangeStart + 2, limit.toLong())
            val result = mutableListOf<String>()
            while (statement.step()) {
                result.add(statement.getText(0))
            }
            // An empty result set gives an empty list here too.
            result
        }
    }

    /**
     * This is the default mapping for kinds 7 and 12 and for any kind not listed in invoke. It
     * binds and maps rows exactly as queryRecords does.
     */
    private fun queryRecordsFull(connection: SQLiteConnection): List<PartialCourseWithStatsEntity> {
        return connection.prepare(sql).use { statement ->
            bindArgs.forEachIndexed { i, value -> statement.bindText(i + 1, value) }
            statement.bindLong(rangeStart + 1, rangeEnd.toLong())
            // limit is bound as a plain number. It only caps the rows if the SQL uses that
            // placeholder in a LIMIT clause.
            statement.bindLong(rangeStart + 2, limit.toLong())
            val idIdx = androidx.room.util.getColumnIndexOrThrow(statement, "id")
            val contentIdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "contentId")
            val titleIdx = androidx.room.util.getColumnIndexOrThrow(statement, "title")
            val descIdx = androidx.room.util.getColumnIndexOrThrow(statement, "description")
            val startIdx = androidx.room.util.getColumnIndexOrThrow(statement, "startTimeMs")
            val endIdx = androidx.room.util.getColumnIndexOrThrow(statement, "endTimeMs")
            val catIdx = androidx.room.util.getColumnIndexOrThrow(statement, "category")
            val createdIdx = androidx.room.util.getColumnIndexOrThrow(statement, "createdAt")
            val posIdx = androidx.room.util.getColumnIndexOrThrow(statement, "playbackPositionInMillis")
            val finIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isFinished")
            val lastIdx = androidx.room.util.getColumnIndexOrThrow(statement, "lastTimeListenedAt")
            val bookIdx = androidx.room.util.getColumnIndexOrThrow(statement, "isBookmarked")
            val bookedIdx = androidx.room.util.getColumnIndexOrThrow(statement, "bookmarkedAt")
            val result = mutableListOf<PartialCourseWithStatsEntity>()
            while (statement.step()) {
                result.add(
                    PartialCourseWithStatsEntity(
                        partialCourseEntity = PartialCourseEntity(
                            id = statement.getText(idIdx),
                            contentId = statement.getText(contentIdIdx),
                            title = statement.getText(titleIdx),
                            description = statement.getText(descIdx),
                            startTimeMs = statement.getLong(startIdx),
                            endTimeMs = statement.getLong(endIdx),
                            category = statement.getText(catIdx),
                            createdAt = checkNotNull(InstantConverter.toTimestamp(if (statement.isNull(createdIdx)) null else statement.getLong(createdIdx))) { "Expected NON-NULL 'kotlin.time.Instant', but it was NULL." }
                        ),
                        isFinished = statement.getLong(finIdx).toInt() != 0,
                        playbackPositionInMillis = statement.getLong(posIdx),
                        lastTimeListenedAt = InstantConverter.toTimestamp(if (statement.isNull(lastIdx)) null else statement.getLong(lastIdx)),
                        isBookmarked = statement.getLong(bookIdx).toInt() != 0,
                        bookmarkedAt = InstantConverter.toTimestamp(if (statement.isNull(bookedIdx)) null else statement.getLong(bookedIdx))
                    )
                )
            }
            // The list becomes the value of use and is returned after the statement is closed.
            result
        }
    }
}
