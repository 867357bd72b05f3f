package app.quote3

import app.cache2.UserRepository
import app.lambdas3.UserDataModel
import app.mapping5.DataMapper
import app.quotes.QuotesSettingsModel
import kotlinx.coroutines.rx3.rxCompletable
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn
import org.quasania.android.cache.quote.QuoteLastSynchronizationDateCacheImpl
import app.quote2.QuoteRepository as QuoteService

/**
 * Holds the stores, cache, service and mappers that QuoteFlowFunction reads through.
 */
class QuoteRepository(
    val quoteDataStore: app.cache2.QuoteRepository,
    val quoteLastSynchronizationDateCache: QuoteLastSynchronizationDateCacheImpl,
    val userDataStore: UserRepository,
    val quoteService: QuoteService,
    val quoteDataMapper: DataMapper<Any, Any>,
    val quoteSettingsDataMapper: QuoteSettingsDataMapper
) {
    /** Today's quote (the stored one whose notification date is today), again on each change. */
    fun observeCurrent(): Flowable<Optional2<*>> {
        val zone = TimeZone.currentSystemDefault()
        val today = Clock.System.todayIn(zone)
        return quoteDataStore.observeCurrentQuote(today.atStartOfDayIn(zone), today.plus(1, DateTimeUnit.DAY).atStartOfDayIn(zone))
            .map { QuoteFlowFunction(this, 1)(it) as Optional2<*> }
    }

    /** A stored quote picked at random, once the quotes are fetched when none is stored yet. */
    fun requestQuote(): Single<Optional2<*>> =
        quoteDataStore.observeQuotes()
            .flatMapCompletable { stored -> QuoteFlowFunction(this, 4)(if ((stored as List<*>).isEmpty()) Empty else Success(stored)) as Completable }
            .andThen(quoteDataStore.getRandomQuote())
            .map { QuoteFlowFunction(this, 2)(it) as Optional2<*> }

    /** The user's quote settings (whether quotes are on, and their window); Empty without a user. */
    fun getQuotes(): Flowable<Optional2<*>> =
        userDataStore.watchUsers().map { QuoteFlowFunction(this, 0)(it) as Optional2<*> }

    /**
     * Sends the user's quote settings (whether quotes are on, and their window) to the server, then
     * keeps them in the stored user, where [getQuotes] reads them.
     */
    fun selectQuotesNotificationsPeriod(settings: QuotesSettingsModel): Completable {
        val data = quoteSettingsDataMapper.toEntity(settings)
        return rxCompletable { quoteService.updateQuotesSettings(data) }
            .andThen(userDataStore.watchUsers().firstOrError())
            .flatMapCompletable { stored ->
                val user = (stored as Optional2<*>).getOrNull() as UserDataModel?
                user?.let { userDataStore.insertUser(it.copy(quoteSettingsModel = data)).ignoreElement() } ?: Completable.complete()
            }
    }

    /** When the quotes were last fetched; Empty before the first time. */
    fun observe(): Flowable<Optional2<Instant>> = quoteLastSynchronizationDateCache.observe()

    /** The stored quote with this id; Empty when there is none. */
    fun backgroundDeleteQuote(id: String): Single<Optional2<*>> =
        quoteDataStore.getQuote(id).map { QuoteFlowFunction(this, 3)(it) as Optional2<*> }

    /** Fetches the quotes, stores them in place of the stored ones and records when. */
    fun fetchAndSaveQuotes(): Completable =
        quoteService.quotesFlow()
            .flatMapCompletable { QuoteFlowFunction(this, 5)(it) as Completable }
            .andThen(Completable.defer { quoteLastSynchronizationDateCache.add(Clock.System.now()) })
}
