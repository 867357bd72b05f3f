/*
 * Turns what a query reads into results, where kind picks the form: a list of
 * PlaybackHistoryThinEntity rows, or a single number. invoke routes kinds 0 to 3 to invokeFull and
 * every other value to invokeReadOnlyInt. Each path casts the argument to a different type, so a
 * mismatch between kind and argument throws ClassCastException. Both paths pass the statement to
 * query.b before reading any row. In invokeFull each row builds one thin entity with up to three
 * nested entities, and each nested entity is null when all of its columns are null.
 */
package app.cache.query

import converter.InstantConverter
import app.entity.PartialCourseEntity
import app.entity.PlaybackDetailsEntity
import app.entity.PlaybackHistoryEntity
import app.entity.PlaybackHistoryThinEntity

/**
 * Reads the result of [query].
 * Kinds 0 to 3 prepare the query on a connection and map every row into a [PlaybackHistoryThinEntity].
 * Kind 4 binds an already prepared statement and returns [gc.c_2.M0] if a row is there, otherwise 0.
 * [owner] is accepted from callers but not read.
 */
class QueryMapper(
    val query: ub.z_2,
    owner: PlaybackHistoryDao?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Fixes kind at 4 and owner at null, so objects built here always take the invokeReadOnlyInt
     * path and must be given a gc.c_2.
     */
    constructor(query: ub.z_2) : this(query, null, 4)

    /**
     * Any kind outside 0 to 3, negatives included, falls to the else branch.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> invokeFull(p1 as gc.a)
        1 -> invokeFull(p1 as gc.a)
        2 -> invokeFull(p1 as gc.a)
        3 -> invokeFull(p1 as gc.a)
        else -> invokeReadOnlyInt(p1 as gc.c_2)
    }

    /**
     * Columns are read by fixed position. Columns 0 to 4 fill the thin entity's own fields, 5 to
     * 13 the history, 14 to 21 the partial course, and 22 to 26 the playback details. Reordering
     * the query's columns shifts every index below.
     */
    private fun invokeFull(connection: gc.a): Any {
        val statement = connection.Y0(query.a)
        query.b.invoke(statement)
        val rows = ArrayList<PlaybackHistoryThinEntity>()
        try {
            // Each true from U0 adds one row, so an empty result returns an empty list.
            while (statement.U0()) {
                val id = statement.y0(0)
                val courseId = statement.y0(1)
                val partialCourseId: String? = if (statement.isNull(2)) null else statement.y0(2)
                // Nonzero maps to true, so 1 or 5 give true, 0 gives false and NULL gives null.
                val isSuccessful: Boolean? = if (statement.isNull(3)) null else statement.getLong(3).toInt() != 0
                val title: String? = if (statement.isNull(4)) null else statement.y0(4)
                val playbackHistoryEntity: PlaybackHistoryEntity?
                val partialCourseEntity: PartialCourseEntity?
                val playbackDetailsEntity: PlaybackDetailsEntity?
                if (statement.isNull(5) &&
                    statement.isNull(6) &&
                    statement.isNull(7) &&
                    statement.isNull(8) &&
                    statement.isNull(9) &&
                    statement.isNull(10) &&
                    statement.isNull(11) &&
                    statement.isNull(12) &&
                    statement.isNull(13)
                ) {
                    // Reached only when all nine columns from 5 to 13 are null. A single non-null
                    // column among them sends the row to the else branch, which reads every one of
                    // them.
                    playbackHistoryEntity = null
                } else {
                    val historyId = statement.y0(5)
                    val historyCourseId = statement.y0(6)
                    val historyPartialCourseId: String? = if (statement.isNull(7)) null else statement.y0(7)
                    // A null column 8 becomes a null Instant here. That throws
                    // IllegalStateException and ends the whole read, and the finally block below
                    // still closes the statement.
                    val timestamp =
                        InstantConverter.toInstant(if (statement.isNull(8)) null else statement.getLong(8))
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    val historyTitle = statement.y0(9)
                    val listenedDurationInSeconds: Int? =
                        if (statement.isNull(10)) null else statement.getLong(10).toInt()
                    // Any nonzero value means true, as with column 3.
                    val historyIsSuccessful = statement.getLong(11).toInt() != 0
                    val sessionDurationInSeconds = statement.getLong(12).toInt()
                    val totalPartialCoursesInSession = statement.getLong(13).toInt()
                    playbackHistoryEntity = PlaybackHistoryEntity(
                        id = historyId,
                        courseId = historyCourseId,
                        partialCourseId = historyPartialCourseId,
                        timestamp = timestamp,
                        title = historyTitle,
                        listenedDurationInSeconds = listenedDurationInSeconds,
                        isSuccessful = historyIsSuccessful,
                        sessionDurationInSeconds = sessionDurationInSeconds,
                        totalPartialCoursesInSession = totalPartialCoursesInSession,
                    )
                }
                // The same all-null rule over columns 14 to 21 decides whether a partial course is
                // attached to the row.
                if (statement.isNull(14) &&
                    statement.isNull(15) &&
                    statement.isNull(16) &&
                    statement.isNull(17) &&
                    statement.isNull(18) &&
                    statement.isNull(19) &&
                    statement.isNull(20) &&
                    statement.isNull(21)
                ) {
                    partialCourseEntity = null
                } else {
                    val coursePartId = statement.y0(14)
                    val partCourseId = statement.y0(15)
                    val partTitle = statement.y0(16)
                    val description = statement.y0(17)
                    val endTime = statement.getLong(18)
                    val partialCourseDuration = statement.getLong(19)
                    val partialCourseImage = statement.y0(20)
                    // createdAt is mandatory in the same way as timestamp above, so a null column
                    // 21 aborts the read.
                    val createdAt =
                        InstantConverter.toInstant(if (statement.isNull(21)) null else statement.getLong(21))
                            ?: throw IllegalStateException("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                    partialCourseEntity = PartialCourseEntity(
                        partialCourseId = coursePartId,
                        courseId = partCourseId,
                        title = partTitle,
                        description = description,
                        endTime = endTime,
                        partialCourseDuration = partialCourseDuration,
                        partialCourseImage = partialCourseImage,
                        createdAt = createdAt,
                    )
                }
                // Columns 22 to 26 decide the playback details. Unlike the two groups above, both
                // instants in this group may stay null without throwing.
                if (statement.isNull(22) &&
                    statement.isNull(23) &&
                    statement.isNull(24) &&
                    statement.isNull(25) &&
                    statement.isNull(26)
                ) {
                    playbackDetailsEntity = null
                } else {
                    val detailsPartialCourseId = statement.y0(22)
                    val playbackPositionInMillis =
                        statement.getLong(23)
                    val lastTimeListenedAt =
                        InstantConverter.toInstant(if (statement.isNull(24)) null else statement.getLong(24))
                    val updatedAt =
                        InstantConverter.toInstant(if (statement.isNull(25)) null else statement.getLong(25))
                    val isSynced =
                        statement.getLong(26)
                            .toInt() != 0
                    playbackDetailsEntity = PlaybackDetailsEntity(
                        partialCourseId = detailsPartialCourseId,
                        playbackPositionInMillis = playbackPositionInMillis,
                        lastTimeListenedAt = lastTimeListenedAt,
                        updatedAt = updatedAt,
                        isSynced = isSynced,
                    )
                }
                // Rows are added in the order U0 yields them, so the list keeps the query's order.
                rows.add(
                    PlaybackHistoryThinEntity(
                        id = id,
                        courseId = courseId,
                        partialCourseId = partialCourseId,
                        isSuccessful = isSuccessful,
                        title = title,
                        playbackHistoryEntity = playbackHistoryEntity,
                        partialCourseEntity = partialCourseEntity,
                        playbackDetailsEntity = playbackDetailsEntity,
                    )
                )
            }
        } finally {
            // Runs both after the loop finishes and after an exception from any row.
            statement.close()
        }
        // Returned as Any so the result fits the Function1<Any?, Any?> signature.
        return rows
    }

    /**
     * Unlike invokeFull, this path does not call Y0, reads at most one row and does not close the
     * statement.
     */
    private fun invokeReadOnlyInt(statement: gc.c_2): Any {
        query.b.invoke(statement)
        return if (statement.U0()) {
            statement.M0()
        } else {
            0
        }
    }
}
