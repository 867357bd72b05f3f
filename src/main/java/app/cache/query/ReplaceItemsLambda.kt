/*
 * Branch 0 ignores its connection and makes two blocking calls on the store's database:
 * ConnectionLambda(22), then a branch-1 copy of this lambda. That copy passes the connection and
 * items to store.syncHelper.g. Any branch other than 0 makes that g call directly.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2

class ReplaceItemsLambda(
    val store: SectionRepository,
    val items: ArrayList<Any?>,
    val branch: Int,
) : (gc.a) -> Unit {
    override fun invoke(connection: gc.a) {
        when (branch) {
            0 -> {
                val database = store.database
                androidx.room.util.performBlocking(database, false, true, ConnectionLambda(22))
                // Runs after the first blocking call returns; the new instance uses branch 1, so
                // it does not recurse.
                androidx.room.util.performBlocking(database, false, true, ReplaceItemsLambda(store, items, 1))
            }
            else -> store.syncHelper.g(connection, items)
        }
    }
}
