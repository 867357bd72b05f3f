package dao

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import app.cache.query.EntityInsertionAdapter
import app.entity.PackCourseEntity
import kotlinx.coroutines.flow.Flow

/** Room implementation of [PackCourseCrossRefDao]; rows are written by the `pack_course` insert adapter (kind 16). */
class PackCourseCrossRefDao_Impl(private val __db: RoomDatabase) : PackCourseCrossRefDao {
    private val __insertAdapter = EntityInsertionAdapter(16)

    override suspend fun insertAll(items: List<PackCourseEntity>) = performSuspending(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun insertAllBlocking(items: List<PackCourseEntity>) = performBlocking(__db, false, true) { _connection ->
        __insertAdapter.insert(_connection, items)
    }

    override fun getIds(): List<String> = performBlocking(__db, true, false) { readIds(it) }

    override fun observeIds(): Flow<List<String>> = createFlow(__db, false, arrayOf("pack_course")) { readIds(it) }

    override fun count(): Int = performBlocking(__db, true, false) { _connection ->
        _connection.prepare("SELECT COUNT(*) FROM `pack_course`").use { _stmt -> if (_stmt.step()) _stmt.getLong(0).toInt() else 0 }
    }

    override suspend fun deleteById(id: String) = performSuspending(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `pack_course` WHERE `courseId` = ?").use { _stmt ->
            _stmt.bindText(1, id)
            _stmt.step()
        }
        Unit
    }

    override fun deleteAll() = performBlocking(__db, false, true) { _connection ->
        _connection.prepare("DELETE FROM `pack_course`").use { _stmt -> _stmt.step() }
        Unit
    }

    private fun readIds(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `courseId` FROM `pack_course`").use { _stmt ->
            val _result = ArrayList<String>()
            while (_stmt.step()) _result.add(_stmt.getText(0))
            _result
        }
}
