/*
 * Inserts one bookmarked entity through repository.bookmarkedAdapter on the connection passed to
 * invoke. Both caseIndex branches make the same call, so every index value gives the same insert.
 */
package app.cache.query

import app.entity.BookmarkedEntity
import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionAction4(private val repository: AnchorSuspendState,
                        private val item : BookmarkedEntity,
                        private val caseIndex: Int)
    : Function1<SqlConnection, Unit> {
    override fun invoke(p1: SqlConnection) {
        when(caseIndex){

            0-> {
                repository.bookmarkedAdapter.insert(p1, item)
            }
            else -> {
                repository.bookmarkedAdapter.insert(p1, item)
            }
        }
    }
}
