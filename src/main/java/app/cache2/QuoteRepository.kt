package app.cache2

import app.cache.query.ContentRepository
import app.mapper7.CollectionMapper2
import app.mapper7.ItemMapper
import io.reactivex.rxjava3.core.Single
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
                    entityMapper.map(quoteDao.getAllContent())
                }
            }
            else -> {
                quoteDao.observeAllContent().onErrorReturnItem(emptyList()).map {
                    entityMapper.map(it)
                }
            }
        }
    }
}
