package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertionAdapter
import app.entity.ExperimentVariantEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [ExperimentDao]; rows are written by the `experiment_variant` insert adapter (kind 0). */
class ExperimentDao_Impl(private val __db: RoomDatabase) : ExperimentDao {
    private val __insertAdapter = EntityInsertionAdapter(0)

    override suspend fun insertAll(items: List<ExperimentVariantEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<ExperimentVariantEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("experiment_variant")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `experiment_variant`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `experiment_variant` WHERE `name` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `experiment_variant`").use { _stmt -> _stmt.step() }
        Unit
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `name` FROM `experiment_variant`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
