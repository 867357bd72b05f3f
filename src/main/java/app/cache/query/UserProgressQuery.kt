/*
 * Reads the user_progress rows for one id that either finished at the given time or carry the
 * given non-null player session, and maps each row to a UserProgressEntity. invoke prepares the
 * statement, binds its three parameters, resolves column positions by name, then steps through the
 * rows to build the list. The statement is closed in finally, whether the mapping succeeds or
 * throws.
 */
package app.cache.query

import app.entity.UserProgressEntity
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1
import kotlinx.datetime.Instant as Timestamp
import converter.InstantConverter

class UserProgressQuery(
    private val id: String,
    dao: UserProgressQueryDao,
    private val since: Timestamp?,
    private val playerSessionId: String?,
    private val mode: Int,
) : Function1<SQLiteConnection, List<UserProgressEntity>> {
    override
    fun invoke(p1: SQLiteConnection): List<UserProgressEntity> {
        val connection = p1
        // In SQL, comparing with NULL never matches. So if since is null, only the playerSessionId
        // branch can select rows. If playerSessionId is null, that branch matches nothing. With
        // both null the result is an empty list.
        val _stmt = connection.prepare("SELECT * FROM user_progress WHERE id = ? AND (" + "finishedAt = ? OR (playerSessionId = ? AND " + "playerSessionId IS NOT NULL))")
        return try {
            val _argIndex = 1
            _stmt.bindText(_argIndex, id)
            // The timestamp is bound as a Long produced by InstantConverter; when that conversion
            // yields null, SQL NULL is bound instead.
            val _tmp = InstantConverter.fromInstant(since)
            if (_tmp == null) {
                _stmt.bindNull(_argIndex + 1)
            } else {
                _stmt.bindLong(_argIndex + 1, _tmp)
            }
            if (playerSessionId == null) {
                // Index 3 is the third placeholder, the playerSessionId comparison, and equals
                // _argIndex + 2.
                _stmt.bindNull(3)
            } else {
                _stmt.bindText(3, playerSessionId)
            }
            // Column positions are looked up by name once, before the loop, so every row reuses
            // them regardless of the column order of SELECT *.
            val _columnIndexOfId = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfPackHash = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "packHash")
            val _columnIndexOfDurationSeconds = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "durationSeconds")
            val _columnIndexOfIsSynchronized = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "isSynchronized")
            val _columnIndexOfFinishedAt = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "finishedAt")
            val _columnIndexOfIsUserRefetched = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "isUserRefetched")
            val _columnIndexOfPlayerSessionId = com.bumptech.glide.StatementUtil.getColumnIndexOrThrow(_stmt, "playerSessionId")
            val _result = ArrayList<UserProgressEntity>()
            while (_stmt.step()) {
                val _item: UserProgressEntity
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpPackHash: String?
                if (_stmt.isNull(_columnIndexOfPackHash)) {
                    _tmpPackHash = null
                } else {
                    _tmpPackHash = _stmt.getText(_columnIndexOfPackHash)
                }
                val _tmpDurationSeconds: Int
                // The value is read as a 64-bit integer and narrowed with toInt, so a stored value
                // outside the Int range wraps around.
                _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
                val _tmpIsSynchronized: Boolean
                val _tmp_1: Int
                _tmp_1 = _stmt.getLong(_columnIndexOfIsSynchronized).toInt()
                // Booleans are stored as integers: 0 reads as false and any other value as true.
                _tmpIsSynchronized = _tmp_1 != 0
                val _tmpFinishedAt: Timestamp
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfFinishedAt)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfFinishedAt)
                }
                // finishedAt may be NULL in storage but the entity requires it. If the converted
                // value is null, the read throws IllegalStateException and returns no list, though
                // finally still closes the statement.
                val _tmp_3: Timestamp? = InstantConverter.toInstant(_tmp_2)
                if (_tmp_3 == null) {
                    throw IllegalStateException(
                        "Expected NON-NULL 'kotlin.time.Instant', but it was NULL."
                    )
                } else {
                    _tmpFinishedAt = _tmp_3
                }
                val _tmpIsUserRefetched: Boolean
                val _tmp_4: Int
                _tmp_4 = _stmt.getLong(_columnIndexOfIsUserRefetched).toInt()
                _tmpIsUserRefetched = _tmp_4 != 0
                val _tmpPlayerSessionId1: String?
                if (_stmt.isNull(_columnIndexOfPlayerSessionId)) {
                    _tmpPlayerSessionId1 = null
                } else {
                    _tmpPlayerSessionId1 = _stmt.getText(_columnIndexOfPlayerSessionId)
                }
                // The arguments are passed by position, so they must stay in the same order as the
                // entity's constructor parameters.
                _item = UserProgressEntity(
                    _tmpId,
                    _tmpPackHash,
                    _tmpDurationSeconds,
                    _tmpIsSynchronized,
                    _tmpFinishedAt,
                    _tmpIsUserRefetched,
                    _tmpPlayerSessionId1
                )
                _result.add(_item)
            }
            _result
        } finally {
            _stmt.close()
        }
    }
}
