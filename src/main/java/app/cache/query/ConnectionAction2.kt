/*
 * Wraps one entity insert as a function of a database connection, so whoever holds the connection
 * can run it. Every kind value, including ones not listed, ends in the same insert through the
 * repository's insertAdapter.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection
import app.entity.CustomNameEntity

internal class ConnectionAction2(
    val repository: AnchorSuspendState,
    val entity: CustomNameEntity,
    val kind: Int
) : (SqlConnection) -> Unit {
    override fun invoke(c: SqlConnection) {
        // kind is fixed at construction, so each instance performs the same write on every call.
        when (kind) {
            0 -> third(c)
            1 -> first(c)
            else -> second(c)
        }
    }

    private fun first(c: SqlConnection) {
        val repo = repository
        repo.insertAdapter.insert(c, entity)
    }

    private fun second(c: SqlConnection) {
        val repo = repository
        repo.insertAdapter.insert(c, entity)
    }

    private fun third(c: SqlConnection) {
        val repo = repository
        repo.insertAdapter.insert(c, entity)
    }
}
