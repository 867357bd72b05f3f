package app.search3

import androidx.lifecycle.LiveData
import app.filters.FilterMapper
import app.flow3.BaseViewModel
import app.flow3.Navigator
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.disposables.Disposable
import org.quasania.android.analytics.AnalyticsManager
import timber.log.Timber

class SearchViewModel(
    private val eventProcessor: app.search3.SearchPresenter,
    private val searchDomainMapper: app.search3.SearchStateMapper,
    searchFilterMapper: app.search3.SearchFilterMapper,
    private val playerModeMapper: app.course.details.PlayerModeManager,
    private val searchManager: app.search.domain.ExploreTracker,
    private val analyticsManager: AnalyticsManager,
    private val networkManager: app.network.state.NetworkManager,
) : BaseViewModel() {

    private val searchFilterMapper: FilterMapper = searchFilterMapper
    private val debounceMillis = 500L
    private var resultsDisposable: Disposable? = null
    private var filtersDisposable: Disposable? = null

    override fun onCleared() {
        resultsDisposable?.dispose()
        filtersDisposable?.dispose()
        super.onCleared()
    }

    override fun getEventProcessor() = eventProcessor

    override fun subscribeToStateUpdates(navigator: Navigator): LiveData<ContentInfoRepository> {
        // Setup runs only while the state is unset, so re-subscribing after a configuration change
        // keeps the existing streams instead of restarting them.
        if (stateLiveData.value == null) {
            filtersDisposable?.dispose()
            // Tracks each change of the selected filter; distinctUntilChanged on the whole filters
            // object means repeats of the same filters send nothing.
            filtersDisposable = searchManager.stateSubject
                .map { state -> state.filters }
                .distinctUntilChanged()
                .map { filters -> filters.selectedFilter }
                .toFlowable(BackpressureStrategy.LATEST)
                // the current value is skipped, only later changes are handled
                .skip(1)
                .subscribe(
                    { filter -> analyticsManager.trackSearchFilter(filter) },
                    Timber::e,
                )

            // Set before results arrive so later calls see a non-null value and skip this block.
            stateLiveData.value = ContentInfoRepository(false)

            // Clears results from an earlier session so stale items are not mapped before a new
            // query arrives.
            searchManager.state = searchManager.state.copy(
                searchHistoryItems = emptyList(),
                packItems = emptyList(),
                courseItems = emptyList(),
                sessionItems = emptyList(),
            )
            searchManager.stateSubject.onNext(searchManager.state)

            resultsDisposable?.dispose()
            // Emits only when the query changes; switchMap drops work for an older query once a
            // newer one comes in.
            resultsDisposable = searchManager.stateSubject
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged { state -> state.query }
                .distinctUntilChanged()
                .map { state -> searchDomainMapper.map(state) }
                .switchMap { searchResults -> searchFilterMapper.map(searchResults) }
                .switchMap { viewState -> playerModeMapper.map(viewState) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { viewState -> stateLiveData.value = viewState },
                    { throwable -> Timber.e(throwable) },
                )
        }
        return super.subscribeToStateUpdates(navigator)
    }
}
