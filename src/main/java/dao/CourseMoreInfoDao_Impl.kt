package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertAdapter
import app.entity.CourseMoreInfoEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [CourseMoreInfoDao]; rows are written by the `course_more_info` insert adapter (kind 21). */
class CourseMoreInfoDao_Impl(private val __db: RoomDatabase) : CourseMoreInfoDao {
    private val __insertAdapter = EntityInsertAdapter(21)

    override suspend fun insertAll(items: List<CourseMoreInfoEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<CourseMoreInfoEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("course_more_info")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `course_more_info`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `course_more_info` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `course_more_info`").use { _stmt -> _stmt.step() }
        Unit
    }

    override fun getAll(): List<CourseMoreInfoEntity> = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `summary` FROM `course_more_info`").use { _stmt ->
            val _result = ArrayList<CourseMoreInfoEntity>()
            while (_stmt.step()) _result.add(CourseMoreInfoEntity(_stmt.getText(0), _stmt.getText(1)))
            _result
        }
    }

    override suspend fun getById(id: String): CourseMoreInfoEntity? = performSuspending(__db, true, false) { _connection ->
        _connection.prepare("SELECT `id`, `summary` FROM `course_more_info` WHERE `id` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            if (_stmt.step()) CourseMoreInfoEntity(_stmt.getText(0), _stmt.getText(1)) else null
        }
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `id` FROM `course_more_info`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
