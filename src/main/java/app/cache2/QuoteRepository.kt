package app.cache2

import app.mapper7.CollectionMapper2
import app.mapper7.QuoteDetailsEntityMapper as ItemMapper
import app.quote3.QuoteDataModel
import app.util.optional.Optional2
import dao.QuoteDao as ContentRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import kotlinx.datetime.Instant
import kotlinx.coroutines.rx3.rxSingle
import kotlin.coroutines.EmptyCoroutineContext

class QuoteRepository(
    val quoteDao: ContentRepository,
    val entityMapper: CollectionMapper2,
    val detailsEntityMapper: ItemMapper,
    val what: Int,
) {

    /**
     * Kind 0 reads the content once. Any other kind observes changes, and a DAO error is replaced
     * by a single empty list, after which the stream completes.
     */
    fun observeQuotes(): Single<*> {
        return when (what) {
            0 -> {
                rxSingle(EmptyCoroutineContext) {
                    quoteDao.getAllContent().map(entityMapper::toModel)
                }
            }
            else -> {
                quoteDao.observeAllContent().onErrorReturnItem(emptyList()).map {
                    it.map(entityMapper::toModel)
                }.first(emptyList())
            }
        }
    }

    /** The stored quote (with its names) whose notification date is in [start, end), again on each change. */
    fun observeCurrentQuote(start: Instant, end: Instant): Flowable<Optional2<*>> =
        quoteDao.observeQuotesBetween(start, end).map { FirstItemMapper(this, 0)(it) }

    /** One stored quote (with its names) chosen at random; Empty when none is stored. */
    fun getRandomQuote(): Single<Optional2<*>> =
        Single.fromCallable { FirstItemMapper(this, 1)(quoteDao.getRandomQuote()) }

    /** The stored quote (with its names) with this id; Empty when there is none. */
    fun getQuote(id: String): Single<Optional2<*>> =
        Single.fromCallable { FirstItemMapper(this, 2)(quoteDao.getQuote(id)) }

    /** Replaces the stored quotes with these. */
    fun saveQuoteLocalState(quotes: List<QuoteDataModel>): Completable =
        Completable.fromAction { quoteDao.saveQuotes(quotes.map(entityMapper::toEntity)) }
}
