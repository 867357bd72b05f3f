/*
 * Inserts one CustomNameEntity through AuthorDao2's customNameAdapter, packaged as a function run
 * on whichever SQLiteConnection invoke receives.
 */
package app.cache.query

import app.entity.CustomNameEntity
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class ConfigWriteAction(
    private val dao: AuthorDao2,
    private val setting: CustomNameEntity,
    private val mode: Int,
) : Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        dao.customNameAdapter.insert(connection, setting)
    }
}
