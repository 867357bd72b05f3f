/*
 * Holds the search screens' current query and filters as an immutable SearchManagerModel and
 * pushes each new value through a BehaviorSubject, which hands its latest value to every new
 * subscriber. clearQuery and updateQuery replace the whole model, which resets filters and counts
 * to their defaults. updateFilters copies the current model and changes only the filter lists.
 * Each public method assigns state first and then emits it, so state and the subject's last value
 * match after every update. getAvailableFilters reads the per-filter result counts held in
 * filterState.
 */
package app.search4

import app.search.SearchFilterModel
import app.search.SearchFilterType
import app.search.SessionType
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * The search screens' shared query and filter state. Its search members (observeSearch,
 * performSearch) and the search use cases they ran on stand in ExploreTrackerUnmapped.kt, out of
 * the build: they wait on the search layer.
 */
class ExploreTracker {

    /**
     * Starts with a null clear reason, while the subject's first value carries Display, so the two
     * differ until the first update.
     */
    var state: SearchManagerModel = SearchManagerModel(query = "")
        private set
    val stateSubject = BehaviorSubject.createDefault(
        SearchManagerModel(query = "", clearQueryReason = SearchAnalyticsAction.Display)
    )

    private var filterState: SearchFilterResults = SearchFilterResults(
        query = "",
        filterMap = mapOf()
    )
    private var searchSubscription: io.reactivex.rxjava3.disposables.Disposable? = null
    private var suggestionSubscription: io.reactivex.rxjava3.disposables.Disposable? = null

    fun clearQuery(reason: SearchAnalyticsAction) {
        state = SearchManagerModel(
            query = "",
            clearQueryReason = reason
        )
        stateSubject.onNext(
            state
        )
    }

    fun updateQuery(query: String) {
        // A blank query is a manual clear only if the previous query was non-blank. For example,
        // erasing "ab" gives Manual, while erasing an already empty field gives null.
        val clearQueryReason =
            if (query.isBlank() && state.query.isNotBlank()) SearchAnalyticsAction.Manual
            else null
        // The query is stored trimmed, so " shoes " becomes "shoes". The new model drops earlier
        // filters and counts.
        state = SearchManagerModel(query = query.trim(), clearQueryReason = clearQueryReason)
        stateSubject.onNext(state)
    }

    fun updateFilters(
        filters: List<SearchFilter>,
        selectedFilters: List<SearchFilter>,
        availableFiltersForQuery: List<SearchFilter>,
        availableFiltersForFiltersSelected: List<SearchFilter>?
    ) {
        // A null availableFiltersForFiltersSelected keeps the previous list instead of clearing
        // it. The other three lists are always replaced.
        state = state.copy(
            filters = filters,
            selectedFilters = selectedFilters,
            availableFiltersForQuery = availableFiltersForQuery,
            availableFiltersForFiltersSelected = availableFiltersForFiltersSelected
                ?: state.availableFiltersForFiltersSelected
        )
        stateSubject.onNext(
            state
        )
    }

    /**
     * The when is used as an expression, so it must cover every SearchFilterType constant, and a
     * new constant will not compile until it is mapped here.
     */
    private fun toSearchFilter(filter: SearchFilterModel): SearchFilter {
        return filter.run {
            SearchFilter(
                id = id,
                title = title,
                type = when (type) {
                    SearchFilterType.ContentType -> app.search4.SearchFilterType.ContentType
                    SearchFilterType.ContentLength -> app.search4.SearchFilterType.ContentLength
                    SearchFilterType.ContentFormat -> app.search4.SearchFilterType.ContentFormat
                }
            )
        }
    }

    private fun getAvailableFilters(
        type: SearchFilterType,
        selected: List<SearchFilterModel>,
        isSessionType: Boolean
    )
            : Optional2<Set<FilterResultsCount>> {
        // With the session flag set, only the filter whose id is SessionType.New.id is kept.
        // Otherwise the selected filters of the given type are kept, minus that id. If any kept
        // filter is missing from filterMap, the non-local return makes the whole function return
        // Empty. The found sets are unioned: sets {a} and {b} give Success({a, b}), and no kept
        // filters give Success of an empty set.
        return (if (isSessionType) {
            selected.filter { it.id == SessionType.New.id }
        } else {
            selected.filter { it.type == type && it.id != SessionType.New.id }
        })
            .map { filterState.filterMap[it] ?: return Empty }
            .reduceOrNull { acc, set ->
                acc + set
            }.orEmpty().let { Success(it) }
    }
}
