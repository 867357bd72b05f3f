package app.quote3

import app.cache2.UserRepository
import app.quotemapping.QuoteDataMapper
import app.quoteservice.QuoteService
import org.quasania.android.cache.quote.QuoteLastSynchronizationDateCacheImpl

/**
 * Holds the stores, cache, service and mappers that QuoteFlowFunction reads through.
 */
class QuoteRepository(
    val quoteDataStore: app.cache2.QuoteRepository,
    val quoteLastSynchronizationDateCache: QuoteLastSynchronizationDateCacheImpl,
    val userDataStore: UserRepository,
    val quoteService: QuoteService,
    val quoteDataMapper: QuoteDataMapper,
    val quoteSettingsDataMapper: QuoteSettingsDataMapper
)
