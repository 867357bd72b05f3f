/*
 * Writes quotes: variant 0 runs a nested write, then calls itself with variant 1 to insert the
 * quotes in a second nested write.
 */
package app.cache.query

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection

class SaveQuotesLambda(val owner: QuoteDaoImpl, val quotes: ArrayList<QuoteEntity>, val variant: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when(variant){
            0->{
                performBlocking(owner.db, false, true, QueryLambda(13))
                performBlocking(owner.db, false, true, SaveQuotesLambda(owner, quotes, 1))
            }
            else->{
                // Inserts directly on the passed connection.
                owner.quoteHelper.insertAll(connection, quotes)
            }
        }
    }
}
