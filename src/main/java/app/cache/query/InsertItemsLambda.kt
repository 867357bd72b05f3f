/*
 * Hands the connection and item list to store.cache.g; branch 0 and all other branches make the
 * same call.
 */
package app.cache.query

class InsertItemsLambda(
    val store: AvatarStore,
    val items: ArrayList<Any?>,
    val branch: Int,
) : (gc.a) -> Unit {
    override fun invoke(connection: gc.a) {
        when (branch) {
            0 -> store.cache.g(connection, items)
            else -> store.cache.g(connection, items)
        }
    }
}
