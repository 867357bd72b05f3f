/*
 * Runs on a SQLite connection passed in as Any?: kind 0 inserts items through dao.insertAdapter
 * and returns Unit, and any other kind returns whatever ImageWidgetAdapter.processItems gives for
 * dao, items and connection.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

internal class CollectionActionLambda(val dao: ImageWidgetAdapter, val items: ArrayList<Any?>, val kind: Int
) : (Any?) -> Any?  {
    override operator fun invoke (p0: Any?): Any? {
        when (this.kind) {
            0 -> {
                val _tmp = p0 as SqlConnection;
                dao.insertAdapter.insert(_tmp, items);
                return Unit
            }
            else -> {
                val _tmp_1 = p0 as SqlConnection;
                return ImageWidgetAdapter.processItems(dao, items, _tmp_1)
            }
        }
    }
}
