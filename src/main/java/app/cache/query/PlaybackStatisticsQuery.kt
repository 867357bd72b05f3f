/*
 * Runs a one-row statistics query on the connection passed as the argument and maps the first
 * row's integer columns into a PlaybackHistoryStatisticsData. Two lists of text arguments are
 * bound first. For variants 0 to 4 an empty result throws, and other variants return null.
 */
package app.cache.query

import app.entity.PlaybackHistoryStatisticsData
import androidx.sqlite.SQLiteConnection

class PlaybackStatisticsQuery(
    val sql: String,
    val bindArgs: List<String>,
    val jsonArg: Int,
    val extraArgs: List<String>,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val sqliteStmt = (p1 as SQLiteConnection).prepare(sql)
        try {
            // SQLite bind indexes start at 1, so bindArgs fill positions 1 to bindArgs.size.
            var index = 1
            for (bindArg in bindArgs) {
                sqliteStmt.bindText(index, bindArg)
                index++
            }
            // The extra arguments start after position jsonArg. For example, jsonArg 3 binds the
            // first extra text at index 4 and the next at 5.
            var i = jsonArg + 1
            for (bindArg2 in extraArgs) {
                sqliteStmt.bindText(i, bindArg2)
                i++
            }
            // Variants 0 to 4 require a row; all others return null when there is none.
            if (variant in 0..4) {
                // Only the first row is read, and any later rows are ignored.
                return if (sqliteStmt.step()) {
                    PlaybackHistoryStatisticsData(
                        sqliteStmt.getLong(0).toInt(),
                        sqliteStmt.getLong(1).toInt(),
                        sqliteStmt.getLong(2).toInt(),
                        sqliteStmt.getLong(3).toInt(),
                        sqliteStmt.getLong(4).toInt(),
                        sqliteStmt.getLong(5).toInt(),
                        sqliteStmt.getLong(7).toInt(),
                        sqliteStmt.getLong(6).toInt()
                    )
                } else {
                    // error throws IllegalStateException, and that still passes through the
                    // finally block below.
                    error("The query result was empty, but expected a single row to return a NON-NULL object of type 'org.quasania.android.cache.model.room.PlaybackHistoryStatisticsData'.")
                }
            }
            return if (sqliteStmt.step()) {
                PlaybackHistoryStatisticsData(
                    sqliteStmt.getLong(0).toInt(),
                    sqliteStmt.getLong(1).toInt(),
                    sqliteStmt.getLong(2).toInt(),
                    sqliteStmt.getLong(3).toInt(),
                    sqliteStmt.getLong(4).toInt(),
                    sqliteStmt.getLong(5).toInt(),
                    sqliteStmt.getLong(7).toInt(),
                    sqliteStmt.getLong(6).toInt()
                )
            } else {
                null
            }
        } finally {
            // Closing in finally releases the prepared statement on the row, null and exception
            // paths alike.
            sqliteStmt.close()
        }
    }
}
