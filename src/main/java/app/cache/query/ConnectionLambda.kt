/*
 * Inserts a whole list of keywords entities with one insertAll call on repository.cache, using the
 * connection passed to invoke. Every caseIndex runs that same call.
 */
package app.cache.query

import androidx.sqlite.SQLiteConnection as SqlConnection

class ConnectionLambda (private val repository: ExperimentRepository,
            private val items:List< KeywordsEntity>,
            private val caseIndex: Int
): Function1<SqlConnection, Unit> {
    override fun invoke(p1: SqlConnection) {
        when(caseIndex){

            0-> {
                repository.cache.insertAll(p1, items)
            }
            else -> {
                repository.cache.insertAll(p1, items)
            }
        }
    }
}
