package app.search4

import app.search.CheckAuthSearchUseCase
import app.search.SearchFilterModel
import app.search.SearchHistoryUseCase2
import app.search.SearchParams2
import app.search.SearchResultsUseCase
import app.search.SearchUseCase

/*
 * Members of ExploreTracker moved out of it, left out of the build: nothing in the tree calls them,
 * and they wait on the search layer (the Algolia-backed app.search2.SearchRepository, and the use
 * cases below, which don't build). performSearch expects a search use case that emits
 * SearchFilterResults (another version's: this tree's SearchUseCase emits SearchResult). The
 * tracker took these use cases as its constructor's arguments; only performSearch read one:
 *
 *   updateSearchSuggestions: SearchHistoryUseCase2,
 *   getSearchSuggestionsUseCase: SearchResultsUseCase,
 *   updateSearchAPIKeys: CheckAuthSearchUseCase,
 *   performSearchUseCase: SearchUseCase,
 */
    fun observeSearch(query: String, filters: List<SearchFilterModel>) =
        uw.b_2({
            // Must run first because performSearch reads the new trimmed query from state.
            updateQuery(query)
            performSearch(filters)
        }, 1).f(io.reactivex.rxjava3.schedulers.Schedulers.computation())

    fun performSearch(filters: List<SearchFilterModel>) =
        qw.g0_2(
            performSearchUseCase.execute(
                SearchParams2(
                    query = state.query,
                    filters = filters
                )
            )
        ) { filterState = it }

