/*
 * Supplies search suggestions as a Single, using cached ones and fetching remotely only when the
 * cache yields no entries.
 */
package app.search

import app.threading.ThreadExecutor
import io.reactivex.rxjava3.core.Single
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.util.optional.Empty
import app.util.optional.UseCase

class SearchResultsUseCase(
    val searchRepository: SearchRepository,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<Void?, Any?>(threadExecutor, postExecutionThread) {

    override fun buildSingle(singleParams: Void?): Single<List<SearchSuggestionEntity>> {
        return fetchResults()
    }

    fun fetchResults(): Single<List<SearchSuggestionEntity>> {
        // Only the cache's first value is taken, and an absent or empty value becomes an empty
        // list rather than an error.
        val fetchDb = searchRepository.searchSuggestionsCache.observe()
            .first(Empty)
            .map { cached -> cached.getOrNull().orEmpty() }
            .toFlowable()
        // Kept as a lambda so the remote request is built only when the cached list is empty.
        val fetchAPI = { searchRepository.fetchSearchSuggestionsFromRemote() }
        // Cached suggestions are used unless the cache is empty, in which case they are fetched remotely
        return fetchDb.first(emptyList())
            .toFlowable()
            .switchMap { cached ->
                if (cached.isEmpty()) {
                    fetchAPI().toFlowable()
                } else {
                    // A non-empty cache is read a second time here, again taking only its first
                    // value.
                    fetchDb
                }
            }
            .first(emptyList())
    }
}
