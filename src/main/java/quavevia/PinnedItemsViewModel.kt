/*
 * Loads the pinned-items widget when a navigator is attached. The pinned content, the PinnedItems
 * widget lookup and the agenda items are merged by PinnedTripleFactory. QuaveViaFunction kind 0
 * then turns the merged value into a PartialState, and kind 1 stores that state. Errors go to
 * report().
 */
package quavevia

import androidx.lifecycle.f0_2
import app.agenda.GetUserAgendaItems
import app.flow3.BaseViewModel
import app.flow3.Navigator
import app.home.items.AgendaType
import app.pinned.PinnedItemsLoadUseCase
import app.resources2.ResourceReader
import app.util3.subscribeFlowable
import io.reactivex.rxjava3.core.Flowable as g_2
import app.mapper.Mapper
import widget2.GetWidgetCarouselByParams
import widget2.WidgetParams

/**
 * domainMapper and stringProvider are public because QuaveViaFunction reads them through its owner
 * reference.
 */
class PinnedItemsViewModel(
    override val eventProcessor: QuaveViaEventProcessor,
    private val getPinnedItemsUseCase: PinnedItemsLoadUseCase,
    private val getWidgetByTypeUseCase: GetWidgetCarouselByParams,
    private val getUserAgendaItemsUseCase: GetUserAgendaItems,
    val domainMapper: Mapper<QuaveViaModel, WidgetPinnedViewItem>,
    val stringProvider: ResourceReader,
) : BaseViewModel<PartialState>() {
    override fun attachNavigator(navigator: Navigator): f0_2 {
        // Already loaded; keep the current state
        if (state.d() != null) return super.attachNavigator(navigator)

        disposables.d()

        // combineLatest emits nothing until all three sources have emitted once. After that it
        // emits again on every later emission, so any change to pinned items, the widget or the
        // agenda re-runs the mapping.
        disposables.a(
            g_2.combineLatest(
                getPinnedItemsUseCase.execute(null),
                getWidgetByTypeUseCase.execute(WidgetParams(AgendaType.PinnedItems)),
                getUserAgendaItemsUseCase.execute(null),
                PinnedTripleFactory,
            )
                .map(
                    QuaveViaFunction(this, 0)
                )
                .subscribeFlowable(
                    QuaveViaFunction(this, 1),
                    { error -> error.report() },
                )
        )

        return super.attachNavigator(navigator)
    }
}
