package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertionAdapter
import app.entity.PackEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [PackDao]; rows are written by the `pack` insert adapter (kind 29). */
class PackDao_Impl(private val __db: RoomDatabase) : PackDao {
    private val __insertAdapter = EntityInsertionAdapter(29)

    override suspend fun insertAll(items: List<PackEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<PackEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("pack")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `pack`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `pack` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `pack`").use { _stmt -> _stmt.step() }
        Unit
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `id` FROM `pack`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
