/*
 * Runs one prepared SQL statement on a SqlConnection and turns the first result row into a
 * PlaybackHistoryStatisticsData built from eight integer columns. The class is a Function1, so a
 * caller passes a connection to invoke, which uses caseIndex to pick one of fourteen private
 * loaders. Every loader prepares sql, binds firstArgs from position 1 and secondArgs from
 * firstArgCount + 1, steps once, reads columns 0 through 7 and closes the statement in a finally
 * block. The loaders differ only when the result is empty: seven throw IllegalStateException and
 * seven return null. The class holds no mutable state of its own, and each call prepares and
 * closes its own statement.
 */
package app.cache.query

import db.SqlConnection
import app.entity.PlaybackHistoryStatisticsData

/**
 * The sql string is prepared again on every invoke. firstArgs fill placeholders starting at 1.
 * firstArgCount, not firstArgs.size, decides where secondArgs begin. caseIndex only decides
 * whether an empty result throws or gives null, because every loader binds and reads the same way.
 * Example: firstArgs ["a","b"], firstArgCount 2 and secondArgs ["c"] bind a to 1, b to 2 and c to
 * 3.
 */
class PlaybackHistoryStatisticsQuery(
    private val sql: String,
    private val firstArgs: List<String>,
    private val firstArgCount: Int,
    private val secondArgs: List<String>,
    private val caseIndex: Int
) : Function1<SqlConnection, Any?> {

    /**
     * Reached for caseIndex 0 and 12. It binds both lists, reads only the first row and throws
     * IllegalStateException when there is none. A second or later row is never stepped to, so it
     * is ignored.
     */
    private fun loadStatisticsOrThrow(connection: SqlConnection): PlaybackHistoryStatisticsData {
        // The statement is created before the try, so the finally block only ever closes a
        // statement that was actually prepared. A failure inside prepare propagates without
        // reaching close.
        val st = connection.prepare(sql)
        try {
            // Bind positions start at 1 here, while the column reads below start at 0.
            var index = 1
            // Strings are bound in list order. An empty firstArgs binds nothing, and index is then
            // reset below anyway.
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            // The index is reset rather than carried on from the loop, so secondArgs always start
            // at firstArgCount + 1. With firstArgs of size 2 and firstArgCount 3, position 3 is
            // skipped and the second list starts at 4. With firstArgCount 1, the second list
            // starts at 2 and overwrites the firstArgs value bound there.
            index = firstArgCount + 1
            // secondArgs fill consecutive positions from the reset index. For example,
            // firstArgCount 3 and two second values bind positions 4 and 5.
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // Whether step() reaches a row is the only test for a result. False here means no row,
            // which this loader turns into the exception below.
            if (st.step()) {
                // Each column is read as a Long and narrowed with toInt, which keeps only the low
                // 32 bits. A count above Int.MAX_VALUE would therefore wrap. Column indexes 0 to 7
                // follow the order of the result columns produced by sql.
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                // Returning inside try still runs the finally block, so the statement is closed
                // before the caller gets the object.
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            // Reached only when step() found no row. The exception still passes through finally,
            // so the statement is closed on this path too.
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            // Closing in finally releases the statement on every exit: a normal return, an empty
            // result, or an exception from a bind or a column read.
            st.close()
        }
    }

    /**
     * Reached for caseIndex 1 and 13. Its body matches loadStatisticsOrThrow step for step, so any
     * change to binding or column reading must be made in every loader to keep all case values
     * behaving alike.
     */
    private fun loadStatisticsOrThrowRetry(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // Only one step is taken, so a result with several rows yields its first row.
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            // As in the other throwing loaders, an empty result ends here, and close still runs
            // afterward.
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 2 and 14. It throws on an empty result, like the two loaders above.
     */
    private fun loadStatisticsOrThrowCopy(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            // Even with an empty firstArgs, secondArgs start at firstArgCount + 1. With
            // firstArgCount 0, the second list starts at position 1.
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 5 and 15. Binding and column reads are the same as in the throwing
     * loaders, but an empty result gives null, so the caller of invoke must handle a null return
     * for these cases.
     */
    private fun loadStatisticsOrNull(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // The if expression is the return value, so finally closes the statement after the
            // object or null has been computed.
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                // No row yields null, and no exception is raised, unlike the throwing loaders.
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 6 and 16. It returns null when the statement produces no row.
     */
    private fun loadStatisticsOrNullRetry(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // A row whose counts are all zero still returns an object. Null comes only from having
            // no row at all.
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 7 and 17. It returns null on an empty result.
     */
    private fun loadStatisticsOrNullCopy(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            // Whatever firstArgs contains, the second list's start depends only on firstArgCount.
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 8 and 18. It returns null on an empty result.
     */
    private fun loadStatisticsOrNullAlt(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // step() is called once, so the loader reads at most one row even when sql could
            // return many.
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 9 and 19. It returns null on an empty result.
     */
    private fun loadStatisticsOrNullAltCopy(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            // Both lists are bound before step() runs the statement, so the bound values apply to
            // this execution.
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 3 and 20. It throws IllegalStateException when no row is returned.
     */
    private fun loadStatisticsOrThrowAlt(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // As in every loader, the eight reads below happen only after step() has reported a
            // row.
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 4 and 21. It throws IllegalStateException when no row is returned.
     */
    private fun loadStatisticsOrThrowAltCopy(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            // Runs whether the loader returned or threw, so no statement stays open after a failed
            // lookup.
            st.close()
        }
    }

    /**
     * Reached for caseIndex 25 and 26. It is also the else branch in invoke, so any value not
     * listed there, such as -1 or 29, returns null on an empty result instead of failing.
     */
    private fun loadStatisticsOrNullAltTwo(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // The object is built only inside this branch, so a row that is present never produces
            // null.
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 10 and 22. It throws IllegalStateException when no row is returned.
     */
    private fun loadStatisticsOrThrowAltThree(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            // The reset makes the second list's positions independent of how many firstArgs were
            // bound. Both lists must still fit the placeholders in sql.
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 11, 23 and 24. It is the only loader reached by three listed case
     * values, and it throws on an empty result.
     */
    private fun loadStatisticsOrThrowAltFour(connection: SqlConnection): PlaybackHistoryStatisticsData {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // If no row is present, control skips the reads and reaches the throw below.
            if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                return PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            }
            throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
        } finally {
            st.close()
        }
    }

    /**
     * Reached for caseIndex 27 and 28. It returns null on an empty result.
     */
    private fun loadStatisticsOrNullAltFive(connection: SqlConnection): PlaybackHistoryStatisticsData? {
        val st = connection.prepare(sql)
        try {
            var index = 1
            for (arg in firstArgs) {
                st.bindString(index, arg)
                index++
            }
            index = firstArgCount + 1
            for (arg in secondArgs) {
                st.bindString(index, arg)
                index++
            }
            // The null and object results both leave through the finally block, which closes the
            // statement.
            return if (st.step()) {
                val _tmpNumPreRe = st.getLong(0).toInt()
                val _tmpNumMoments = st.getLong(1).toInt()
                val _tmpNumSelfReflection = st.getLong(2).toInt()
                val _tmpNumGuidedMeditation = st.getLong(3).toInt()
                val _tmpNumTheory = st.getLong(4).toInt()
                val _tmpNumChat = st.getLong(5).toInt()
                val _tmpNumLibrary = st.getLong(6).toInt()
                val _tmpNumTimerMeditation = st.getLong(7).toInt()
                PlaybackHistoryStatisticsData(
                    _tmpNumPreRe,
                    _tmpNumMoments,
                    _tmpNumSelfReflection,
                    _tmpNumGuidedMeditation,
                    _tmpNumTheory,
                    _tmpNumChat,
                    _tmpNumTimerMeditation,
                    _tmpNumLibrary
                )
            } else {
                null
            }
        } finally {
            st.close()
        }
    }

    // Cases 0-4, 10-14 and 20-24 require a row; all others return null when the result is empty.
    override fun invoke(connection: SqlConnection): Any? {
        // The result type is Any? because the class implements Function1<SqlConnection, Any?>, so
        // callers must cast it to PlaybackHistoryStatisticsData and, for the null-returning cases,
        // check for null first. For example, caseIndex 16 with no row returns null, while
        // caseIndex 13 with no row throws IllegalStateException. Because all loaders bind and read
        // identically, the outcome for a given caseIndex depends only on whether its loader throws
        // or returns null.
        return when (caseIndex) {
            0, 12 -> loadStatisticsOrThrow(connection)
            1, 13 -> loadStatisticsOrThrowRetry(connection)
            2, 14 -> loadStatisticsOrThrowCopy(connection)
            3, 20 -> loadStatisticsOrThrowAlt(connection)
            4, 21 -> loadStatisticsOrThrowAltCopy(connection)
            5, 15 -> loadStatisticsOrNull(connection)
            6, 16 -> loadStatisticsOrNullRetry(connection)
            7, 17 -> loadStatisticsOrNullCopy(connection)
            8, 18 -> loadStatisticsOrNullAlt(connection)
            9, 19 -> loadStatisticsOrNullAltCopy(connection)
            10, 22 -> loadStatisticsOrThrowAltThree(connection)
            11, 23, 24 -> loadStatisticsOrThrowAltFour(connection)
            25, 26 -> loadStatisticsOrNullAltTwo(connection)
            27, 28 -> loadStatisticsOrNullAltFive(connection)
            else -> loadStatisticsOrNullAltTwo(connection)
        }
    }
}
