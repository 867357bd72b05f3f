/*
 * Runs a batch write of the given strings on the SQLite connection passed as the argument. Variant
 * 0 deletes through the delete adapter, and any other value inserts.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

class ListInsertAction(
    val repository: CourseTagDaoImpl,
    val items: List<String>,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val connection = p1 as SqlConnection
        when (variant) {
            0 -> repository.deleteAdapter.delete(connection, items)
            else -> repository.insertAdapter.insert(connection, items)
        }
        return Unit
    }
}
