/*
 * Stores user_content_pointer rows and streams them as a Flowable. The public insert and
 * replaceAll each open a write transaction and hand the connection to the private insert, which
 * prepares, binds and closes its own statement for one pointer. delete removes rows by parentId.
 * lastPlayedAt is held as epoch milliseconds and hideFromUpNext as 0 or 1.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.entity.PrileRaEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.datetime.Instant

/**
 * Room implementation of [UserContentPointerDao] over the database it was built for.
 */
class UserContentPointerDao_Impl(private val __db: RoomDatabase) : UserContentPointerDao {
    // A pointer never played reads back as played at the distant past.
    override fun observeAll(): Flowable<List<PrileRaEntity>> =
        createFlow(__db, false, arrayOf("user_content_pointer")) { _connection ->
            val _stmt = _connection.prepare("SELECT parentId, id, lastPlayedAt, hideFromUpNext FROM user_content_pointer")
            // The getters use positions 0 to 3 of the explicit column list. The stream re-queries
            // after each change to the table and delivers on the database query context.
            try {
                val _result = mutableListOf<PrileRaEntity>()
                while (_stmt.step()) {
                    _result.add(
                        PrileRaEntity(
                            _stmt.getText(0),
                            _stmt.getText(1),
                            if (_stmt.isNull(2)) Instant.DISTANT_PAST else Instant.fromEpochMilliseconds(_stmt.getLong(2)),
                            _stmt.getLong(3) != 0L,
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }.asFlowable(__db.getQueryContext())

    override suspend fun insert(pointer: PrileRaEntity) {
        performSuspending(__db, false, true) { _connection -> insert(_connection, pointer) }
    }

    // The table emptied and the pointers inserted in one transaction: readers never see it empty between the two.
    override suspend fun replaceAll(pointers: List<PrileRaEntity>) {
        performSuspending(__db, false, true) { _connection ->
            _connection.execSQL("DELETE FROM user_content_pointer")
            // Each pointer goes through the private insert, so one statement is prepared and
            // closed per element. An empty list leaves the table empty.
            pointers.forEach { insert(_connection, it) }
        }
    }

    private fun insert(_connection: SQLiteConnection, pointer: PrileRaEntity) {
        val _stmt = _connection.prepare(
            "INSERT OR REPLACE INTO `user_content_pointer` (`parentId`,`id`,`lastPlayedAt`,`hideFromUpNext`) VALUES (?,?,?,?)"
        )
        try {
            _stmt.bindText(1, pointer.parentId)
            _stmt.bindText(2, pointer.id)
            // The instant is stored as epoch milliseconds. A DISTANT_PAST value is written as its
            // millisecond count, not as NULL.
            _stmt.bindLong(3, pointer.lastPlayedAt.toEpochMilliseconds())
            _stmt.bindLong(4, if (pointer.hideFromUpNext) 1L else 0L)
            _stmt.step()
        } finally {
            _stmt.close()
        }
    }

    override suspend fun delete(parentId: String) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM user_content_pointer WHERE parentId = ?")
            try {
                _stmt.bindText(1, parentId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }
}
