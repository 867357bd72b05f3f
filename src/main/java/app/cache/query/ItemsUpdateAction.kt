/*
 * Runs a database action as a connection callback whose kind picks the step. Kind 0 runs two
 * blocking operations on owner.database, and any other kind passes the connection and items to
 * owner.cache.
 */
package app.cache.query

import androidx.glance.appwidget.protobuf.a1_2

class ProgramItemsUpdateAction(
    private val owner: ProgramStore,
    private val items: ArrayList<Any>,
    private val kind: Int,
) : (gc.a) -> Unit {
    override fun invoke(connection: gc.a) {
        when (kind) {
            0 -> {
                val database = owner.database
                androidx.room.util.performBlocking(database, false, true, StatementFunction(18))
                // Runs after StatementFunction(18) has finished; kind 1 sends the nested call to
                // the else branch, so there is no further nesting.
                androidx.room.util.performBlocking(database, false, true, ProgramItemsUpdateAction(owner, items, 1))
            }
            else -> owner.cache.g(connection, items)
        }
    }
}
