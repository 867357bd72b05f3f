/*
 * Loads the spotlight carousel widget and exposes it as SpotlightState, handing taps to
 * SpotlightEventHandler. Loading starts when a navigator is first attached with no state yet. It
 * combines the widget stream with the user-subscription stream and maps the first widget to a view
 * item. A failed load makes SpotlightCallback watch network availability and call loadWidgets
 * again.
 */
package app.widget3

import androidx.lifecycle.LiveData
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.flow3.Navigator
import app.mapper.Mapper
import app.network.NetworkManager
import app.util3.subscribeFlowable
import app.usecase2.UserPreferenceChangeUseCase
import app.home.items.AgendaType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams

class SpotlightViewModel(
    private val eventProcessor: SpotlightEventHandler,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    private val isUserSubscribedUseCase: UserPreferenceChangeUseCase,
    val networkManager: NetworkManager,
    private val spotlightCarrouselDomainMapper: Mapper,
) : BaseViewModel() {
    /**
     * The network watcher is kept outside disposables, so loadWidgets clearing disposables never
     * cancels it. It is released only here, in onCleared, or by the next error.
     */
    var activeSubscription: Disposable? = null

    override fun onCleared() {
        activeSubscription?.dispose()
        super.onCleared()
    }

    override fun getEventProcessor(): EventProcessor {
        return eventProcessor
    }

    override fun attachNavigator(navigator: Navigator<SpotlightEvent>): LiveData<SpotlightState> {
        // An existing state is kept when a navigator attaches again, so reattaching does not
        // reload.
        if (state.value == null) {
            loadWidgets()
        }
        return super.attachNavigator(navigator)
    }

    fun loadWidgets() {
        // Clearing first cancels any load still running, so a retry never leaves two loads posting
        // state.
        disposables.clear()

        val params = WidgetParams(
            AgendaType.SpotlightCarousel,
        )
        val widgetObservable = getWidgetByTypeUseCase.buildSingle(params)
        val isUserSubscribedObservable = isUserSubscribedUseCase.buildSingle(null)

        // Each emission from either source re-runs the mapping. A change in the subscription
        // preference therefore posts a fresh state, built from the latest widgets.
        val subscription = subscribeFlowable(
            Observable.combineLatest(
                widgetObservable,
                isUserSubscribedObservable,
            ) { widgets, isUserSubscribed ->
                spotlightCarrouselDomainMapper.mapToSpotlightCarrouselViewItem(
                    widgets.first(),
                    AgendaType.SpotlightCarousel.name,
                    0,
                )
            },
            SpotlightCallback(this, 0),
            SpotlightCallback(this, 1),
        )
        this.disposables.add(subscription)
    }
}
