/*
 * Connection callback tied to a DatabaseRefresher. Kind 0 ignores the connection it receives and
 * runs two blocking operations in turn on the owner's database: a RoomQueries operation, then a
 * kind-1 ContentWriter over the same items. Kind 1 inserts the items through the owner's content
 * adapter.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2
import androidx.sqlite.SQLiteConnection as SqlConnection

class ContentWriter(private val owner: DatabaseRefresher, private val items: ArrayList<Any?>, private val kind: Int) : (SqlConnection) -> Unit {
    override fun invoke(connection: SqlConnection) {
        when (kind) {
            0 -> {
                val database = owner.database
                val dataRefresher = RoomQueries(16)
                val written = androidx.room.util.performBlocking(database, false, true, dataRefresher)
                val failure = androidx.room.util.performBlocking(
                    database,
                    false,
                    true,
                    ContentWriter(
                        owner,
                        items,
                        1
                    )
                )

                return
            }

            else -> {
                owner.contentAdapter.insert(connection, items)
                return
            }
        }
    }
}
