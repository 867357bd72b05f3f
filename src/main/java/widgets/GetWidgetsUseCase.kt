package widgets

import app.home.items.FeedItem
import app.home.items.HomeTab
import app.widget2.WidgetRepository
import io.reactivex.rxjava3.core.Flowable

/** The widgets that the backend lays out on a feed surface (the home tab or explore), in order. */
class GetWidgetsUseCase(private val widgetRepository: WidgetRepository) {

    fun execute(surface: HomeTab): Flowable<List<FeedItem>> = when (surface) {
        HomeTab.Home -> widgetRepository.homeWidgets()
        HomeTab.Explore -> widgetRepository.exploreWidgets()
    }.toFlowable()
}
