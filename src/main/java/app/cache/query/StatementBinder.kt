/*
 * Binds a fetch timestamp and then each path segment to a statement prepared from the given SQL,
 * and runs it once on a connection. An instance is a function taking the connection.
 */
package app.cache.query

import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection
import kotlinx.datetime.Instant as Timestamp

class StatementBinder(
    private val sql: String,
    dao: QueryDao,
    private val fetchedAt: Timestamp,
    private val pathSegments: List<String>,
    private val childCount: Int,
) : (SqlConnection) -> Unit {
    override fun invoke(connection: SqlConnection) {

        // Prepare the statement and guarantee cleanup.
        val statement = connection.prepare(sql)
        try {
            // SQLite parameter indexes start at 1, so with two segments the timestamp takes 1 and
            // the segments take 2 and 3.
            var idx = 1

            // Bind the timestamp, allowing null to be recorded explicitly.
            InstantConverter.toEpochMillisOrNull(fetchedAt).also { millis ->
                if (millis == null) statement.bindNull(idx++)
                else statement.bindLong(idx++, millis)
            }

            // Segments follow the timestamp in list order, so the SQL placeholders must match that
            // order.
            pathSegments.forEach { segment -> statement.bindText(idx++, segment) }

            // Run the statement.
            statement.step()
        } finally {
            statement.close()
        }
    }
}
