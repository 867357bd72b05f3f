/*
 * Wraps a write of a PriroRioEntity for the runner's database. Kind 1 and every value other than 0
 * insert the entity on the connection given. Kind 0 ignores that connection and runs two separate
 * blocking database calls instead: first a refresh task, then a fresh kind-1 instance of this
 * class that does the insert.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection
import app.entity.PriroRioEntity
import kotlin.Unit

internal class EntityWriteAction(
    val owner: TransactionRunner,
    val entity: PriroRioEntity,
    val kind: Int
) : (SqlConnection) -> Unit {
    override fun invoke(connection: SqlConnection) {
        when (kind) {
            0 -> write(connection)
            1 -> second(connection)
            else -> third(connection)
        }
    }

    private fun write(connection: SqlConnection) {
        val runner = owner
        val priroRio = entity
        // Runs the refresh task first, then inserts the entity, each in its own blocking call.
        androidx.room.util.performBlocking(runner.database, false, true, ContentCardRefreshRequestSource(12))
        // The nested action is built with kind 1, not 0. Kind 0 would run write again and recurse
        // without end.
        androidx.room.util.performBlocking(runner.database, false, true, EntityWriteAction(runner, priroRio, 1))
    }

    private fun second(connection: SqlConnection) {
        val runner = owner
        val priroRio = entity
        runner.insertAdapter.insert(connection, priroRio)
    }

    private fun third(connection: SqlConnection) {
        val runner = owner
        val priroRio = entity
        runner.insertAdapter.insert(connection, priroRio)
    }
}
