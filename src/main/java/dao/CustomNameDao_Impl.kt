package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertAdapter
import app.entity.CustomNameEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [CustomNameDao]; rows are written by the `custom_name` insert adapter (kind 13). */
class CustomNameDao_Impl(private val __db: RoomDatabase) : CustomNameDao {
    private val __insertAdapter = EntityInsertAdapter(13)

    override suspend fun insertAll(items: List<CustomNameEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<CustomNameEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("custom_name")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `custom_name`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `custom_name` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `custom_name`").use { _stmt -> _stmt.step() }
        Unit
    }

    override fun getAll(): List<CustomNameEntity> = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `name` FROM `custom_name`").use { _stmt ->
            val _result = ArrayList<CustomNameEntity>()
            while (_stmt.step()) _result.add(CustomNameEntity(_stmt.getText(0), _stmt.getText(1)))
            _result
        }
    }

    override suspend fun getById(id: String): CustomNameEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `name` FROM `custom_name` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            if (_stmt.step()) CustomNameEntity(_stmt.getText(0), _stmt.getText(1)) else null
        }
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `id` FROM `custom_name`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
