/*
 * Holds the trends data store together with the section, teacher and weekly entry caches and their
 * mappers. It also provides a static helper that builds a stream from what a cache emits combined
 * with a separate update stream.
 */
package app.quote

import app.cache.CacheContract
import app.cache2.TrendsRepository as TrendsDataStore
import app.filters.CacheFilters
import app.functions.FunctionAdapter
import app.intro.ContentDataMapper
import app.mapper2.DetailFragmentState
import app.mapper2.ListDetailFragmentState
import app.mapper2.SettingsFragmentState
import app.media.MediaUtils
import app.operators.OperatorDispatcher
import app.teachers.Placeholder
/**
 * The constructor only stores these dependencies. No shown method here reads them.
 */
class TrendsRepository(
    val trendsDataStore: TrendsDataStore,
    val sectionCache: ListDetailFragmentState,
    val teachersCache: DetailFragmentState,
    val weeklyEntriesCache: SettingsFragmentState,
    val sectionMapper: ContentDataMapper,
    val teachersMapper: Placeholder,
    val weeklyEntryMapper: MediaUtils
) {
    companion object {
        // Joins the first cached value with the mapped updates, without consecutive repeats
        @JvmStatic
        fun observeCached(cache: CacheContract<*>, updates: io.reactivex.rxjava3.core.Flowable<*>): io.reactivex.rxjava3.core.Flowable<*> {
            val first = cache.observe().K(1L)
            val firstLambda = CacheFilters(6)
            val firstAdapter = FunctionAdapter(firstLambda, 10)
            // Cached values that fail the first CacheFilters check are dropped before the second
            // one maps them.
            val mapped = first.filter(firstAdapter)
            val secondLambda = CacheFilters(7)
            val secondAdapter = FunctionAdapter(secondLambda, 11)
            val adjusted = mapped.map(secondAdapter)
            // The dispatcher holds the cache, so each incoming update is mapped with access to
            // that same cache.
            val dispatcher = OperatorDispatcher(9, cache)
            return fw.g_2.o(adjusted, updates.J(FunctionAdapter(dispatcher, 12))).r()
        }
    }
}
