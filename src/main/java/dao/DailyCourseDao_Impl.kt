package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertAdapter
import app.entity.BackupDailyCourseEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [DailyCourseDao]; rows are written by the `backup_daily_course` insert adapter (kind 7). */
class DailyCourseDao_Impl(private val __db: RoomDatabase) : DailyCourseDao {
    private val __insertAdapter = EntityInsertAdapter(7)

    override suspend fun insertAll(items: List<BackupDailyCourseEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<BackupDailyCourseEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("backup_daily_course")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `backup_daily_course`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `backup_daily_course` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `backup_daily_course`").use { _stmt -> _stmt.step() }
        Unit
    }

    override fun getAll(): List<BackupDailyCourseEntity> = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id` FROM `backup_daily_course`").use { _stmt ->
            val _result = ArrayList<BackupDailyCourseEntity>()
            while (_stmt.step()) _result.add(BackupDailyCourseEntity(_stmt.getText(0)))
            _result
        }
    }

    override suspend fun getById(id: String): BackupDailyCourseEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id` FROM `backup_daily_course` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            if (_stmt.step()) BackupDailyCourseEntity(_stmt.getText(0)) else null
        }
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `id` FROM `backup_daily_course`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
