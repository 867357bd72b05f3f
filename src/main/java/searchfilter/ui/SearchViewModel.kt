/*
 * Feeds tracker results into the view state: while no state is set, it subscribes, skips items
 * whose query equals the previous one, maps each to a SearchFilterViewItem and publishes it as
 * ViewLoaded.
 */
package searchfilter.ui

import androidx.lifecycle.LiveData

import log.Logger

import app.mapper.Mapper

import search.ExploreTracker

import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator

class SearchViewModel(
    private val eventProcessor: FeatureReducer,
    private val searchManager: ExploreTracker,
    val domainMapper: Mapper<DomainMapper, SearchFilterViewItem>,
) : BaseViewModel() {
    override fun getEventProcessor(): EventProcessor = eventProcessor

    override fun attachNavigator(navigator: Navigator): LiveData<SearchViewState> {
        // Start observing search results only while no state has been published yet
        if (state.value == null) {
            // Emptied first so disposables holds only the feed added next.
            disposables.clear()
            // An item with the same query but new counts is dropped; errors are logged.
            disposables.add(
                searchManager.items.toFlowable()
                    .distinctUntilChanged { it.query }
                    .map(SearchStateMapper(this))
                    .subscribe({ item -> state.value = ViewLoaded(item, false) }, Logger::e)
            )
        }
        return super.attachNavigator(navigator)
    }
}
