/*
 * Factory4 that packs the optional up-next widget, the explore list, the optional spotlight
 * carousel and the subscription flag into HomeScreenWidgets, unchanged and in that order.
 * UpdateWidgetsIfNecessaryUseCase uses it to combine its four sources.
 */
package widget2

import app.markers5.Factory4
import app.util.optional.Optional

object CarouselListFactory : Factory4<Optional<UpNextWidget>, MutableList<WidgetId>, Optional<SpotlightCarouselWidget>, Boolean,HomeScreenWidgets>{
    override  fun invoke(upNextWidget: Optional<UpNextWidget>,
                        exploreWidgets: MutableList<WidgetId>,
                        spotlightCarouselWidget: Optional<SpotlightCarouselWidget>,
                        isUserSubscribed: Boolean): HomeScreenWidgets = HomeScreenWidgets(upNextWidget, exploreWidgets, spotlightCarouselWidget, isUserSubscribed)
}
