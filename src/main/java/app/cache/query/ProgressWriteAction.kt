/*
 * Inserts one UserProgressEntity through UserProgressDao's insertAdapter, packaged as a function
 * run on whichever SQLiteConnection invoke receives.
 */
package app.cache.query

import app.entity.UserProgressEntity
import androidx.sqlite.SQLiteConnection
import kotlin.jvm.functions.Function1

class ProgressWriteAction(
    private val dao: UserProgressDao,
    private val progress: UserProgressEntity,
    private val mode: Int,
) : Function1<SQLiteConnection, Unit> {
    override
    fun invoke(p1: SQLiteConnection) {
        val _connection = p1
        dao.insertAdapter.insert(_connection, progress)
    }
}
