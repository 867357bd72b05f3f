package dao

import app.entity.QuoteDetailsEntityData
import app.entity.QuoteEntity
import io.reactivex.rxjava3.core.Flowable
import kotlinx.datetime.Instant

/**
 * Data access for the quote table. It declares only what the code in the build calls
 * through it; its implementation is [QuoteDao_Impl].
 */
interface QuoteDao {
    /** Every stored quote row. */
    suspend fun getAllContent(): List<QuoteEntity>

    /** Every stored quote row, again on each change of the quote table. */
    fun observeAllContent(): Flowable<List<QuoteEntity>>

    /** At most one quote, with its names, whose notification date is in [start, end). */
    fun observeQuotesBetween(start: Instant, end: Instant): Flowable<List<QuoteDetailsEntityData>>

    /** At most one stored quote with its names, chosen at random; empty when none is stored. */
    fun getRandomQuote(): List<QuoteDetailsEntityData>

    /** The stored quote with this id, with its names; empty when there is none. */
    fun getQuote(id: String): List<QuoteDetailsEntityData>

    /** Replaces the stored quotes with these. */
    fun saveQuotes(quotes: List<QuoteEntity>)
}
