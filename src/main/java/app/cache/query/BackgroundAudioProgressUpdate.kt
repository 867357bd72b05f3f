/*
 * Writes a playback position into background_audios_details for the one row matching an index and
 * category. It is a callable that runs on an SQLite connection. classId picks between two
 * statements: 0 and 2 update progress only, and any other value also sets isCurrentlySelected to 1
 * on that row.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class BackgroundAudioProgressUpdate(
    val category: String,
    val index: Int,
    val classId: Int,
    val progress: Long,
) : Function1<SQLiteConnection, Unit> {
    override operator fun invoke(connection: SQLiteConnection) {
        // Both branches bind progress, index and category to placeholders 1 to 3 in that order. If
        // no row matches, the UPDATE changes nothing and raises no error.
        when (classId) {
            0, 2 -> {
                val statement: SQLiteStatement = connection.prepare("\n        UPDATE background_audios_details SET progress =(?) WHERE `index`=(?) AND category = ?\n    ")
                try {
                    statement.bindLong(1, progress)
                    statement.bindLong(2, index.toLong())
                    statement.bindText(3, category)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
            else -> {
                val statement: SQLiteStatement = connection.prepare("\n        UPDATE background_audios_details SET isCurrentlySelected = 1 , progress =(?) WHERE `index`=(?) AND category = ?\n    ")
                try {
                    statement.bindLong(1, progress)
                    statement.bindLong(2, index.toLong())
                    statement.bindText(3, category)
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }
}
