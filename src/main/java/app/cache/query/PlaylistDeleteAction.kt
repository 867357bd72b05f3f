/*
 * Deletes all playlist rows whose type equals the given UserKind, which is bound as text.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.entity.UserKind

internal class PlaylistDeleteAction(
    repository: PlaylistRepository,
    private val type: UserKind,
    private val selector: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(_connection: SQLiteConnection) {
        val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM playlist WHERE type = (?)")
        try {
            var _argIndex: Int = 1
            when (selector) {
                // Selector 0 or 1 converts the type with AuthorDao2, and any other value uses
                // AppDatabase2.
                0, 1 -> _stmt.bindText(_argIndex, AuthorDao2.toDbValue(type))
                else -> _stmt.bindText(_argIndex, AppDatabase2.toDbValue(type))
            }
            _stmt.step()
        } finally {
            // Closing in finally releases the statement even when bindText or step throws.
            _stmt.close()
        }
    }
}
