/*
 * Records finished sessions in user_progress and streams them back newest first. insert writes one
 * entity in a write transaction, replacing a conflicting row. getAllFlowable is a createFlow on
 * the same table, converted to a Flowable on the database query context, so each insert leads to a
 * fresh, re-sorted list. finishedAt is kept as epoch milliseconds and booleans as 0 or 1, while
 * packHash and playerSessionId may be NULL.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import app.entity.UserProgressEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

/**
 * Room implementation of [UserProgressDao] over the database it was built for.
 */
class UserProgressDao_Impl(private val __db: RoomDatabase) : UserProgressDao {
    override fun getAllFlowable(): Flowable<List<UserProgressEntity>> =
        createFlow(__db, false, arrayOf("user_progress")) { _connection ->
            val _stmt = _connection.prepare("SELECT * FROM user_progress ORDER BY finishedAt DESC")
            // Sorting on the stored milliseconds matches time order. For example, an entry
            // finished at 2000 ms comes before one finished at 1000 ms.
            try {
                // Columns are found by name because the query selects *, so their order in the
                // table does not matter. A missing column throws.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfPackHash = getColumnIndexOrThrow(_stmt, "packHash")
                val _columnIndexOfDurationSeconds = getColumnIndexOrThrow(_stmt, "durationSeconds")
                val _columnIndexOfIsSynchronized = getColumnIndexOrThrow(_stmt, "isSynchronized")
                val _columnIndexOfFinishedAt = getColumnIndexOrThrow(_stmt, "finishedAt")
                val _columnIndexOfIsUserRefetched = getColumnIndexOrThrow(_stmt, "isUserRefetched")
                val _columnIndexOfPlayerSessionId = getColumnIndexOrThrow(_stmt, "playerSessionId")
                val _result = mutableListOf<UserProgressEntity>()
                while (_stmt.step()) {
                    // packHash and playerSessionId are checked with isNull first, so a stored NULL
                    // stays null instead of being read as text. The other columns are read
                    // directly.
                    _result.add(
                        UserProgressEntity(
                            _stmt.getText(_columnIndexOfId),
                            if (_stmt.isNull(_columnIndexOfPackHash)) null else _stmt.getText(_columnIndexOfPackHash),
                            _stmt.getLong(_columnIndexOfDurationSeconds).toInt(),
                            _stmt.getLong(_columnIndexOfIsSynchronized) != 0L,
                            Instant.fromEpochMilliseconds(_stmt.getLong(_columnIndexOfFinishedAt)),
                            _stmt.getLong(_columnIndexOfIsUserRefetched) != 0L,
                            if (_stmt.isNull(_columnIndexOfPlayerSessionId)) null else _stmt.getText(_columnIndexOfPlayerSessionId),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }.asFlowable(__db.getQueryContext())

    override suspend fun insert(entity: UserProgressEntity) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(
                "INSERT OR REPLACE INTO `user_progress` (`id`,`packHash`,`durationSeconds`,`isSynchronized`,`finishedAt`," +
                    "`isUserRefetched`,`playerSessionId`) VALUES (?,?,?,?,?,?,?)"
            )
            try {
                _stmt.bindText(1, entity.id)
                val packHash = entity.packHash
                // Nullable values are bound as NULL explicitly. The local copy is read once and
                // then smart-cast to non-null for bindText.
                if (packHash == null) _stmt.bindNull(2) else _stmt.bindText(2, packHash)
                _stmt.bindLong(3, entity.durationSeconds.toLong())
                _stmt.bindLong(4, if (entity.isSynchronized) 1L else 0L)
                _stmt.bindLong(5, entity.finishedAt.toEpochMilliseconds())
                _stmt.bindLong(6, if (entity.isUserRefetched) 1L else 0L)
                val playerSessionId = entity.playerSessionId
                if (playerSessionId == null) _stmt.bindNull(7) else _stmt.bindText(7, playerSessionId)
                // Runs the insert once. The finally block closes the statement even when the step
                // throws, and the exception then ends the transaction without a commit.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
