/*
 * Keeps user_pinned_item in step with the user's pinned list and streams it sorted by number.
 * replaceUserPinnedItems clears the table and inserts the new items through userPinnedItemAdapter
 * in one write transaction. deleteUserPinnedItems removes single rows by id in another
 * transaction. observeUserPinnedItems re-runs its query after either commits.
 */
package dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import app.entity.UserPinnedItemEntity
import kotlinx.coroutines.flow.Flow

/**
 * Room implementation of [UserPinnedItemDao] over the database it was built for.
 */
class UserPinnedItemDao_Impl(private val __db: RoomDatabase) : UserPinnedItemDao {
    /**
     * Binds id, type and number in the order of the column list. An item that clashes on a unique
     * key with an earlier one replaces it.
     */
    private val userPinnedItemAdapter = object : EntityInsertAdapter<UserPinnedItemEntity>() {
        override fun createQuery(): String = "INSERT OR REPLACE INTO `user_pinned_item` (`id`,`type`,`number`) VALUES (?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: UserPinnedItemEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.type)
            statement.bindLong(3, entity.number.toLong())
        }
    }

    override fun observeUserPinnedItems(): Flow<List<UserPinnedItemEntity>> =
        createFlow(__db, false, arrayOf("user_pinned_item")) { connection ->
            connection.prepare("SELECT * FROM user_pinned_item ORDER BY number ASC").use { stmt ->
                val idxId = getColumnIndexOrThrow(stmt, "id")
                val idxType = getColumnIndexOrThrow(stmt, "type")
                val idxNumber = getColumnIndexOrThrow(stmt, "number")
                buildList {
                    while (stmt.step()) {
                        add(UserPinnedItemEntity(stmt.getText(idxId), stmt.getText(idxType), stmt.getLong(idxNumber).toInt()))
                    }
                }
            }
        }

    override suspend fun replaceUserPinnedItems(items: List<UserPinnedItemEntity>) {
        performSuspending(__db, false, true) { connection ->
            connection.execSQL("DELETE FROM user_pinned_item")
            userPinnedItemAdapter.insert(connection, items)
        }
    }

    override suspend fun deleteUserPinnedItems(ids: List<String>) {
        // One statement serves every id: it is rebound, stepped and reset for each. Ids not stored
        // match nothing, and an empty list deletes nothing. The use block closes the statement
        // even if a step throws.
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM user_pinned_item WHERE id = ?").use { stmt ->
                for (id in ids) {
                    stmt.bindText(1, id)
                    stmt.step()
                    stmt.reset()
                }
            }
        }
    }
}
