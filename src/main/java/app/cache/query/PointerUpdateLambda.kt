/*
 * Writes a played-content pointer on a SQLite connection by setting lastPlayedAt from key and id
 * from id, and clearing hideFromUpNext, on the user_content_pointer rows whose parentId matches.
 * Both kinds run the same statement with the same bindings.
 */
package app.cache.query

import converter.InstantConverter
import androidx.sqlite.SQLiteConnection as SqlConnection
import kotlinx.datetime.Instant as Timestamp

internal class PointerUpdateLambda(val dao: ContentPointerDao, val key: Timestamp, val id: String, val parentId: String, val kind: Int
) : (Any?) -> Any?  {
    override operator fun invoke (p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val _connection = p0 as SqlConnection;
                // parentId, not id, selects the rows, so the stored id is itself overwritten; a
                // parentId with no matching row updates nothing and raises no error.
                val _sql = "\n       UPDATE user_content_pointer SET lastPlayedAt = ?, id = ?, hideFromUpNext = 0 WHERE parentId = ? \n    ";
                val _stmt = _connection.prepare(_sql);
                try {
                    val _tmp = dao.cache;
                    val _tmp_1: Long? = InstantConverter.fromTimestamp(key);
                    // InstantConverter can give null, and in that case lastPlayedAt is bound as
                    // SQL NULL instead of a number.
                    if (_tmp_1 == null) {
                        _stmt.bindNull(1);
                    } else {
                        _stmt.bindLong(1, _tmp_1);
                    }
                    _stmt.bindText(2, id);
                    _stmt.bindText(3, parentId);
                    _stmt.step();
                } finally {
                    // Closing in finally releases the prepared statement even when binding or step
                    // throws.
                    _stmt.close();
                }
                return Unit
            }
            else -> {
                val _connection_1 = p0 as SqlConnection;
                val _sql_1 = "\n       UPDATE user_content_pointer SET lastPlayedAt = ?, id = ?, hideFromUpNext = 0 WHERE parentId = ? \n    ";
                val _stmt_1 = _connection_1.prepare(_sql_1);
                try {
                    val _tmp_2 = dao.cache;
                    val _tmp_3: Long? = InstantConverter.fromTimestamp(key);
                    if (_tmp_3 == null) {
                        _stmt_1.bindNull(1);
                    } else {
                        _stmt_1.bindLong(1, _tmp_3);
                    }
                    _stmt_1.bindText(2, id);
                    _stmt_1.bindText(3, parentId);
                    _stmt_1.step();
                } finally {
                    _stmt_1.close();
                }
                return Unit
            }
        }
    }
}
