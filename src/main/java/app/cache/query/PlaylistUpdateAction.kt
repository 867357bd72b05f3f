/*
 * Acts as a callback on a SQLite connection and chooses its work by kind: kind 0 queues two
 * blocking runs, and any other kind inserts the entities.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import androidx.sqlite.SQLiteConnection as SqlConnection

class PlaylistUpdateAction(
    private val owner: UserStore,
    private val entities: ArrayList<Any>,
    private val kind: Int,
) : (SqlConnection) -> Unit {

    override operator fun invoke(connection: SqlConnection) {
        when (kind) {
            // Two separate write transactions on the owner's database; the second one inserts the entities
            0 -> {
                androidx.room.util.performBlocking(owner.database, false, true, ConnectionAction(21))
                // The follow-up keeps the same owner and entities but uses kind 1, so it takes the
                // insert branch.
                androidx.room.util.performBlocking(owner.database, false, true, PlaylistUpdateAction(owner, entities, 1))
            }

            else -> {
                owner.insertAdapter.insert(connection, entities)
            }
        }
    }
}
