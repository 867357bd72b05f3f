/*
 * Reads and writes user_agenda_item rows and tracks which ones have been synchronized. The
 * observed Flowable and getAll both go through readAll, so they map rows the same way. observeAll
 * re-runs readAll whenever the table changes and delivers on the database query context. Each
 * write runs in its own write transaction.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.entity.UserAgendaItemEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.rx3.asFlowable

/**
 * Room implementation of [UserAgendaDao] over the database it was built for.
 */
class UserAgendaDao_Impl(private val __db: RoomDatabase) : UserAgendaDao {
    override fun observeAll(): Flowable<List<UserAgendaItemEntity>> =
        createFlow(__db, false, arrayOf("user_agenda_item")) { readAll(it) }.asFlowable(__db.getQueryContext())

    /**
     * Reads once, read-only and outside a transaction, for callers that need a snapshot rather
     * than a stream.
     */
    override suspend fun getAll(): List<UserAgendaItemEntity> =
        performSuspending(__db, true, false) { readAll(it) }

    override suspend fun insertAll(items: List<UserAgendaItemEntity>) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare(
                "INSERT OR REPLACE INTO `user_agenda_item` (`id`,`type`,`isActive`,`isSynchronized`) VALUES (?,?,?,?)"
            )
            // One prepared statement is reused for every item. reset after each step readies it
            // for the next row, and all four parameters are rebound each time. An empty list
            // inserts nothing. If a step throws, the statement is still closed and the transaction
            // does not commit.
            try {
                for (item in items) {
                    _stmt.bindText(1, item.id)
                    _stmt.bindText(2, item.type)
                    _stmt.bindLong(3, if (item.isActive) 1L else 0L)
                    _stmt.bindLong(4, if (item.isSynchronized) 1L else 0L)
                    _stmt.step()
                    _stmt.reset()
                }
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun markSynchronized(id: String, isActive: Boolean) {
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE user_agenda_item SET isSynchronized = 1 WHERE id = ? AND isActive = ?")
            try {
                _stmt.bindText(1, id)
                _stmt.bindLong(2, if (isActive) 1L else 0L)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    private fun readAll(_connection: SQLiteConnection): List<UserAgendaItemEntity> {
        // The columns are listed explicitly so the getters can use positions 0 to 3; changing the
        // list without changing those positions would misread fields. Stored 0 or 1 integers
        // become booleans by comparing with 0.
        val _stmt = _connection.prepare("SELECT id, type, isActive, isSynchronized FROM user_agenda_item")
        try {
            val _result = mutableListOf<UserAgendaItemEntity>()
            while (_stmt.step()) {
                _result.add(
                    UserAgendaItemEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getLong(2) != 0L, _stmt.getLong(3) != 0L)
                )
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
