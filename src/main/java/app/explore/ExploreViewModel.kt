/*
 * Drives the Explore screen state from the Explore tab's widgets and the selected filter option,
 * while search events go to the injected processor. On attach from the empty state, it starts one
 * subscription that maps each widget list and filter choice into a view item. It then publishes a
 * loaded state on the main thread.
 */
package app.explore

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.ComposableScope
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.filter2.FilterOptionStore
import app.home.items.HomeTab
import app.log.Logger2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import widgets.GetWidgetsUseCase as GetWidgetData

class ExploreViewModel(
  private val eventProcessor: SearchEventProcessor,
  private val getWidgetsUseCase: GetWidgetData,
  val domainMapper: ExploreViewItemMapper,
  val filteringOptionManager: FilterOptionStore,
) : BaseViewModel() {

  override fun getEventProcessor(): EventProcessor {
    return eventProcessor
  }

  override fun attachNavigator(navigator: Navigator): LiveData<ComposableScope> {
    // A fresh model starts empty with the offline alert hidden, so the check below starts loading.
    if (state.value == null) {
      state.value = EmptySearchState(false)
    }
    // Loading starts only from the empty state, and clearing first keeps repeated attaches from
    // stacking subscriptions.
    if (state.value is EmptySearchState) {
      disposables.clear()

      // Empty lists are skipped, an upstream error ends the stream with one empty list, and a
      // repeat of the same list is ignored; with flatMap, earlier filter-option streams stay
      // subscribed.
      disposables.add(
        getWidgetsUseCase.execute(HomeTab.Explore)
          .filter { it.isNotEmpty() }
          .onErrorReturnItem(emptyList())
          .distinctUntilChanged()
          .flatMap { widgets ->
            // Rebuild the view item whenever the selected filter option changes
            filteringOptionManager.observeFilterOption().map { selectedBarId ->
              domainMapper.map(Params(widgets, selectedBarId))
            }
          }
            .filter { it != null }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewItem ->
              val buttonBarWidget = viewItem.buttonBarWidget
              // A button bar in the view item selects the button bar state; in both cases the
              // offline alert starts hidden.
              if (buttonBarWidget != null) {
                state.value = WidgetButtonBarLoaded(viewItem, buttonBarWidget, false)
              } else {
                state.value = WidgetListLoaded(viewItem, false)
              }
            },
              { throwable ->
                Logger2.e(throwable)
              })
      )
    }
    // The base class supplies the returned holder once the state has been seeded.
    return super.attachNavigator(navigator)
  }
}
