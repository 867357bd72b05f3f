/*
 * Wraps one write of a FileEntity as a connection callback that returns a value. Kinds 0 and 1
 * update the row through updateAdapter. Kind 3 delegates to CacheHelper.storeEntity and passes its
 * result on. Kinds 2, 4 and every other value, including negative ones, insert through
 * insertAdapter. Only kind 3 can return something other than Unit.
 */
package app.cache.query

import app.entity.FileEntity
import androidx.sqlite.SQLiteConnection as SqlConnection
import kotlin.Unit

internal class EntityStoreAction(
    val owner: CacheHelper,
    val entity: FileEntity,
    val kind: Int
) : (SqlConnection) -> Any? {
    /**
     * Values above 4 or below 0 fall to the last branch and insert, so a wrong kind silently
     * becomes an insert and does not fail.
     */
    override fun invoke(connection: SqlConnection): Any? {
        return when (kind) {
            0 -> first(connection)
            1 -> second(connection)
            2 -> third(connection)
            3 -> fourth(connection)
            4 -> fifth(connection)
            else -> sixth(connection)
        }
    }

    private fun first(connection: SqlConnection): Any {
        val helper = owner
        val file = entity
        helper.updateAdapter.update(connection, file)
        return Unit
    }

    private fun second(connection: SqlConnection): Any {
        val helper = owner
        val file = entity
        helper.updateAdapter.update(connection, file)
        return Unit
    }

    private fun third(connection: SqlConnection): Any {
        val helper = owner
        val file = entity
        helper.insertAdapter.insert(connection, file)
        return Unit
    }

    private fun fourth(connection: SqlConnection): Any? {
        val helper = owner
        val file = entity
        // This branch is typed Any?, so storeEntity's return value, null included, goes back to
        // the caller unchanged.
        return CacheHelper.storeEntity(helper, file, connection)
    }

    private fun fifth(connection: SqlConnection): Any {
        val helper = owner
        val file = entity
        helper.insertAdapter.insert(connection, file)
        return Unit
    }

    private fun sixth(connection: SqlConnection): Any {
        val helper = owner
        val file = entity
        helper.insertAdapter.insert(connection, file)
        return Unit
    }
}
