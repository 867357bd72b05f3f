/*
 * Builds the stream of SearchResult values for given SearchParams. With a blank query and no
 * filters the grouped results come from the repository's search cache; otherwise they come from a
 * repository search on the query and filters. That grouped stream is combined with a shared
 * suggestions stream, turned into a SearchResult and filtered so subscribers only see changed
 * results.
 */
package app.search

import app.cache.query.FunctionAdapter
import app.content2.PackContentRepository
import app.di.modules.DispatchLambda
import app.dispatch5.CallbackAdapter
import app.threading.ThreadExecutor
import app.functions4.CourseRepository
import app.markers4.AudioDownloadRepository
import app.navigation2.NavigationCallback
import app.scheduling.SchedulerProvider
import app.search2.SearchRepository
import app.search2.SearchStepFunction
import app.startup.tasks.FunctionWrapper
import app.util.optional.UseCase
import io.reactivex.rxjava3.core.Flowable
class SearchUseCase(
        @JvmField val searchRepository: SearchRepository,
        @JvmField val courseRepository: CourseRepository,
        @JvmField val contentRepository: PackContentRepository,
        @JvmField val playlistRepository: AudioDownloadRepository,
        @JvmField val getSearchSuggestions: SearchResultsUseCase,
        threadExecutor: ThreadExecutor,
        postExecutionThread: SchedulerProvider
) : UseCase<SearchParams, SearchResult>(threadExecutor, postExecutionThread, 3) {
    override fun createFlowable(params: SearchParams): Flowable<SearchResult> {
        // Trimming first makes a whitespace-only query count as empty, so with no filters it takes
        // the cache branch.
        val query = params.query.trim()

        // Shared between subscribers, replaying the latest suggestions
        val recentSearchesFlowable = getSearchSuggestions.fetchResults().m().replay(1).refCount()

        val searchFilters = params.searchFilters
        // Blank query and no filters: observe searchRepository.searchCache instead of running a
        // new search.
        val groupedResultsFlowable = if (query.isEmpty() && searchFilters.isEmpty()) {
            searchRepository.searchCache.observe()
                    .map(CallbackAdapter(SearchStepFunction(searchRepository, 6), 16))
                    .flatMap(CallbackAdapter(SearchStepFunction(searchRepository, 5), 15))
                    .flatMap(FunctionAdapter(22, NavigationCallback(this, query, searchFilters, 22)))
                    .F(GroupedSearchResultModel.EMPTY)
        } else {
            searchRepository.search(query, searchFilters).m()
        }

        return qw.p1_2(Flowable.i(groupedResultsFlowable, recentSearchesFlowable, DispatchLambda(11)),
                FunctionAdapter(20, FunctionWrapper(4)), 1)
                .J(FunctionAdapter(21, NavigationCallback(query, this, params, 21)))
                .distinctUntilChanged()
    }
}
