/*
 * Turns the explore tracker's state stream into search view states and logs filter changes to
 * analytics. The first navigator attach starts two subscriptions on searchManager.stateSubject.
 * One logs a SearchFilterApplied event for each later filter change. The other waits out typing,
 * runs search and writes each result to state. search zips the repository result with top
 * searches, then looks up a stored course for each Course hit before mapping through
 * searchDomainMapper.
 */
package app.search3

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.Navigator
import app.model5.SearchResponse
import app.search.SearchFilterModel
import app.search2.SearchRepository
import app.search4.SearchFilterType
import app.search4.SearchManagerModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.SearchFilterApplied
import timber.log.Timber

class SearchViewModel(
    private val eventProcessor: app.search3.SearchPresenter,
    private val searchDomainMapper: app.search3.SearchStateMapper,
    private val searchRepository: SearchRepository,
    private val searchManager: app.search4.ExploreTracker,
    private val analyticsManager: AnalyticsManager,
    private val networkManager: app.network.NetworkManager,
    private val coursePlayback: app.navigation5.CoursePlayback,
) : BaseViewModel() {

    /**
     * How long a non-empty query waits before it is searched; an empty query is searched at once.
     */
    private val debounceMillis = 500L
    /**
     * Both subscriptions are held so that onCleared can dispose them.
     */
    private var resultsDisposable: Disposable? = null
    private var filtersDisposable: Disposable? = null

    override fun onCleared() {
        resultsDisposable?.dispose()
        filtersDisposable?.dispose()
        super.onCleared()
    }

    override fun getEventProcessor() = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
        // Only the first attach, while state is still null, starts the streams. The ViewError set
        // below gives state a value, so later attaches reuse the running subscriptions.
        if (state.value == null) {
            filtersDisposable?.dispose()
            // Tracks each change of the selected filters; distinctUntilChanged on the whole list
            // means repeats of the same filters send nothing.
            filtersDisposable = searchManager.stateSubject
                .distinctUntilChanged { state -> state.selectedFilters }
                .toFlowable(BackpressureStrategy.LATEST)
                // the current value is skipped, only later changes are handled
                .skip(1)
                .subscribe(
                    { state -> analyticsManager.logEvent(state.toFilterApplied()) },
                    Timber::e,
                )

            // Stays the state until the first result is delivered on the main thread.
            state.value = ViewError(false)

            resultsDisposable?.dispose()
            // Emits only when the query or the picked filters change; switchMap drops work for an
            // older query once a newer one comes in. A typed query waits debounceMillis first.
            resultsDisposable = searchManager.stateSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged { state -> state.query to state.selectedFilters }
                .distinctUntilChanged()
                .switchMap { state ->
                    val wait = if (state.query.isEmpty()) Flowable.just(0L) else Flowable.timer(debounceMillis, TimeUnit.MILLISECONDS)
                    // Typing "ca" and then "cat" within 500 ms drops the timer for "ca", so only
                    // "cat" reaches search. The timer emits one tick, and that tick starts the
                    // search.
                    wait.switchMap { search(state) }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState -> state.value = viewState },
                    { throwable -> Timber.e(throwable) },
                )
        }
        return super.attachNavigator(navigator)
    }

    /**
     * The search of the tracker's query and picked filters; with neither, no request is sent and
     * the top searches are fetched instead. A failed search leaves the screen as it is.
     */
    private fun search(model: SearchManagerModel): Flowable<SearchViewState> {
        // The type is matched by constant name, so both SearchFilterType enums need the same
        // names, or valueOf throws.
        val filters = model.selectedFilters.map { filter ->
            SearchFilterModel(filter.id, filter.title, app.search.SearchFilterType.valueOf(filter.type.name))
        }
        val response = if (model.query.isEmpty() && filters.isEmpty()) {
            Single.just(SearchResponse(emptyList(), ""))
        } else {
            searchRepository.search(model.query, filters).subscribeOn(Schedulers.io())
        }
        // A failed top-search fetch yields an empty list rather than failing the zip.
        val suggestions = if (model.query.isEmpty()) {
            searchRepository.fetchSearchSuggestionsFromRemote().onErrorReturnItem(emptyList())
        } else {
            Single.just(emptyList())
        }
        // An error from either side ends in Flowable.empty, so the outer results stream keeps
        // running for the next query.
        return Single.zip(response, suggestions) { result, topSearches -> result to topSearches }
            .flatMap { (result, topSearches) ->
                // Each session's row is its stored course's, as it plays.
                Flowable.fromIterable(result.hits.filter { it.type == "Course" }).concatMapMaybe { coursePlayback.stored(it.objectID, it.packHash) }.toList()
                    .map<SearchViewState> { courses ->
                        val params = SearchParams(result, model.query, null, true, model.selectedFilters, model.availableFiltersForQuery, false, topSearches, courses)
                        ViewLoaded(searchDomainMapper.map(params), false)
                    }
            }
            .toFlowable()
            .onErrorResumeNext { throwable: Throwable -> Timber.e(throwable); Flowable.empty() }
    }

    /**
     * Splits the selected filters into three id lists by type. For example, ContentLength "10"
     * plus ContentType "course" gives [10], [course] and []. Filters of any other type are not
     * logged.
     */
    private fun SearchManagerModel.toFilterApplied() = SearchFilterApplied(
        query,
        selectedFilters.filter { it.type == SearchFilterType.ContentLength }.map { it.id },
        selectedFilters.filter { it.type == SearchFilterType.ContentType }.map { it.id },
        selectedFilters.filter { it.type == SearchFilterType.ContentFormat }.map { it.id },
    )
}
