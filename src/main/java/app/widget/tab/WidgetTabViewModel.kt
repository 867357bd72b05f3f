/*
 * View model for the widget button-bar tab. It exposes its use cases, mappers and managers as
 * public fields so helpers such as ViewModelFunction can reach them. Events go to the injected
 * WidgetTabEventProcessor. It holds one Rx disposable, which onCleared hands to lw.c_2.a before
 * the base cleanup runs.
 */
package app.widget.tab

import app.collection.mapper.CollectionDomainMapper
import app.collection.sorting.CollectionSortingOptionManager
import app.collection.usecase.GetCollectionByIdUseCase
import app.content.update.ShouldForceUpdateContentUseCase
import app.course.details.PlayerModeManager2
import app.filter2.FilteringOptionManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.scroll.widgets.TabBarManager
import app.widget.data.GetWidgetCarouselItemsByWidgetId3
import app.widget.mapper.WidgetDomainMapper2
import org.quasania.android.analytics.navigation.AnalyticsNavigationTracker

class WidgetTabViewModel(
    private val eventProcessor: WidgetTabEventProcessor,
    val getWidgetById: GetWidgetCarouselItemsByWidgetId3,
    val getCollectionByIdUseCase: GetCollectionByIdUseCase,
    val collectionSortingOptionManager: CollectionSortingOptionManager,
    val forceUpdateContentUseCase: ShouldForceUpdateContentUseCase,
    val collectionDomainMapper: CollectionDomainMapper,
    val widgetDomainMapper: WidgetDomainMapper2,
    val filteringOptionManager: FilteringOptionManager,
    val tabBarManager: TabBarManager,
    val playerModeManager: PlayerModeManager2,
    val analyticsNavigationTracker: AnalyticsNavigationTracker,
) : BaseViewModel() {

    /**
     * ViewModelFunction's error step sets this to null, and onCleared then skips the hand-off.
     */
    var disposable: io.reactivex.rxjava3.disposables.Disposable? = null

    override fun onCleared() {
        disposable?.let(lw.c_2::a)
        super.onCleared()
    }

    override fun getEventProcessor(): EventProcessor = eventProcessor
}
