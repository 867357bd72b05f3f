/*
 * Wraps a bulk insert of a list as a connection callback. Kind 0 delegates to
 * BeanLambdaSingle.insertItems and returns its result. Kind 1 and every other value call insertAll
 * on the owner's insertAdapter and return Unit.
 */
package app.cache.query

import kotlin.Unit
import androidx.sqlite.SQLiteConnection as SqlConnection

internal class ListWriteAction(
    val owner: BeanLambdaSingle,
    val items: ArrayList<*>,
    val kind: Int
) : (SqlConnection) -> Any? {
    override fun invoke(connection: SqlConnection): Any? {
        return when (kind) {
            // Only this branch can return something other than Unit, because it forwards
            // insertItems' result as is.
            0 -> BeanLambdaSingle.insertItems(owner, items, connection)
            1 -> second(connection)
            else -> third(connection)
        }
    }

    private fun second(connection: SqlConnection): Any {
        val lambda = owner
        lambda.insertAdapter.insertAll(connection, items)
        return Unit
    }

    private fun third(connection: SqlConnection): Any {
        val lambda = owner
        lambda.insertAdapter.insertAll(connection, items)
        return Unit
    }
}
