package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertionAdapter
import app.entity.FaqEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [FaqDao]; rows are written by the `faq` insert adapter (kind 1). */
class FaqDao_Impl(private val __db: RoomDatabase) : FaqDao {
    private val __insertAdapter = EntityInsertionAdapter(1)

    override suspend fun insertAll(items: List<FaqEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<FaqEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("faq")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `faq`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `faq` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `faq`").use { _stmt -> _stmt.step() }
        Unit
    }

    override fun getAll(): List<FaqEntity> = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `title`, `content` FROM `faq`").use { _stmt ->
            val _result = ArrayList<FaqEntity>()
            while (_stmt.step()) _result.add(FaqEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2)))
            _result
        }
    }

    override suspend fun getById(id: String): FaqEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `title`, `content` FROM `faq` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            if (_stmt.step()) FaqEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2)) else null
        }
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `id` FROM `faq`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
