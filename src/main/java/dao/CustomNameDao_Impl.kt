/*
 * Writes and removes custom names in custom_name, each call blocking the calling thread inside its
 * own write transaction.
 */
package dao

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import app.entity.CustomNameEntity

/**
 * Room implementation of [CustomNameDao] over the database it was built for.
 */
class CustomNameDao_Impl(private val __db: RoomDatabase) : CustomNameDao {

    /**
     * INSERT OR REPLACE replaces a row that has the same key, so renaming a session twice leaves
     * one row.
     */
    override fun upsertCustomName(customName: CustomNameEntity) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("INSERT OR REPLACE INTO custom_name (id, name) VALUES (?,?)").use { stmt ->
                stmt.bindText(1, customName.id)
                stmt.bindText(2, customName.name)
                stmt.step()
            }
        }
    }

    /**
     * Deleting an id that has no row changes nothing.
     */
    override fun removeCustomName(id: String) {
        performBlocking(__db, false, true) { connection ->
            connection.prepare("DELETE FROM custom_name WHERE id = ?").use { stmt ->
                stmt.bindText(1, id)
                stmt.step()
            }
        }
    }
}
