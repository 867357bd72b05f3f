/*
 * Keeps the reflection table in step with a list and streams it back sorted by number.
 * replaceReflections clears the table and bulk-inserts through reflectionAdapter inside one write
 * transaction. Because observeReflections registers the same table with createFlow, that commit
 * makes its query run again and emit the new list.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.entity.ReflectionEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [ReflectionDao] over the database it was built for.
 */
class ReflectionDao_Impl(private val __db: RoomDatabase) : ReflectionDao {
    /**
     * Binds each entity as id, type, number, in the order of the three placeholders. A later entry
     * that clashes on a unique key with an earlier one replaces it rather than failing.
     */
    private val reflectionAdapter = object : EntityInsertAdapter<ReflectionEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `reflection` (`id`,`type`,`number`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ReflectionEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.type)
            statement.bindLong(3, entity.number.toLong())
        }
    }

    override fun observeReflections(): Flow<List<ReflectionEntity>> =
        createFlow(__db, false, arrayOf("reflection")) { connection ->
            connection.prepare("SELECT * FROM reflection ORDER BY number").use { stmt ->
                val idxId = getColumnIndexOrThrow(stmt, "id")
                val idxType = getColumnIndexOrThrow(stmt, "type")
                val idxNumber = getColumnIndexOrThrow(stmt, "number")
                // Columns are found by name because the query selects *, so a missing column
                // throws instead of reading the wrong slot. number comes back as a Long and is
                // narrowed to Int.
                buildList {
                    while (stmt.step()) {
                        add(ReflectionEntity(stmt.getText(idxId), stmt.getText(idxType), stmt.getLong(idxNumber).toInt()))
                    }
                }
            }
        }

    override suspend fun replaceReflections(reflections: List<ReflectionEntity>) {
        performSuspending(__db, false, true) { connection ->
            connection.execSQL("DELETE FROM reflection")
            reflectionAdapter.insert(connection, reflections)
        }
    }
}
