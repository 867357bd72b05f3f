/*
 * Turns Explore search events into new UI states or navigation. A submitted search is logged, then
 * either navigates to search when online or re-emits the current state with the offline alert
 * shown. Clearing re-emits the state with the alert hidden. The companion helper rebuilds each
 * known state with a new alert flag.
 */
package app.explore

import app.flow3.ComposableContent
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.network.NetworkManager
import app.search.ClearSearchHistoryUseCase
import app.search4.ExploreTracker
import app.search4.SearchAnalyticsAction
import io.reactivex.rxjava3.core.Flowable
import org.quasania.android.analytics.AnalyticsManager
import org.quasania.android.analytics.events.DisplayScreen
import org.quasania.android.analytics.events.SearchButtonPressed

class SearchEventProcessor(
  private val updateEmptySearchResultsUseCase: ClearSearchHistoryUseCase,
  private val analyticsManager: AnalyticsManager,
  private val searchManager: ExploreTracker,
  private val networkManager: NetworkManager,
) : EventProcessor() {

  override fun process(
    state: ComposableScope,
    event: ComposableContent
  ): Flowable<SearchUiState> {
    // A scope that is not a SearchUiState throws ClassCastException here.
    state as SearchUiState
    return when (event) {
      is SearchSubmitted -> {
        // The press is logged before the connectivity check, so offline presses are counted too.
        analyticsManager.logEvent(SearchButtonPressed)
        val isOnline = networkManager.isConnected()
        if (isOnline) {
          analyticsManager.logEventAsynchronously(DisplayScreen(DisplayScreen.Type.Search))
          searchManager.clearQuery(SearchAnalyticsAction.Display)
          navigate(ExploreEvent.Search)
          // The returned stream waits for this Completable, then completes without emitting a
          // state; an error from it becomes the stream's error.
          updateEmptySearchResultsUseCase.createCompletable(null)
            .andThen(Flowable.defer { Flowable.empty<SearchUiState>() })
        } else {
          // Offline: the same screen comes back with the alert flag set to true.
          emitState(state, true)
        }
      }
      is SearchCleared -> {
        emitState(state, false)
      }
      else -> noChange()
    }
  }

  companion object {
    fun emitState(
      state: SearchUiState,
      isSearchOfflineAlertVisible: Boolean
    ): Flowable<SearchUiState> {
      // Copies keep the view item and button bar and change only the alert flag; for example,
      // WidgetListLoaded(item, false) with true becomes WidgetListLoaded(item, true). Other states
      // pass through unchanged.
      return when (state) {
        is EmptySearchState -> Flowable.just(EmptySearchState(isSearchOfflineAlertVisible))
        is WidgetButtonBarLoaded -> Flowable.just(
          WidgetButtonBarLoaded(
            state.viewItem,
            state.buttonBar,
            isSearchOfflineAlertVisible
          )
        )
        is WidgetListLoaded -> {
          Flowable.just(
            WidgetListLoaded(
              state.viewItem,
              isSearchOfflineAlertVisible
            )
          )
        }
        else -> Flowable.just(state)
      }
    }
  }
}
