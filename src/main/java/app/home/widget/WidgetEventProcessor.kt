/*
 * View model that holds the collection lookup and the two mappers, which WidgetActionHandler
 * reaches through public properties.
 */
package app.home.widget

import app.carousel.GetCarouselCollectionByIdUseCase
import app.collection.view.CollectionViewItem
import app.content4.BaseCard
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import app.flow3.EventProcessor
import app.home.items.Collection2
import app.mapper.Mapper
import widget2.GetWidgetCarouselItemsByWidgetId
import widget2.WidgetId

class WidgetEventProcessor(
    eventProcessor: ContentProgress,
    val getWidgetById: GetWidgetCarouselItemsByWidgetId,
    val getCarouselCollectionByIdUseCase: GetCarouselCollectionByIdUseCase,
    val domainMapper: Mapper<Collection2, CollectionViewItem>,
    val widgetDomainMapper: Mapper<WidgetId, BaseCard>,
    val playerModeManager: PlayerModeManager
) : BaseViewModel() {
    /**
     * Exposes the injected ContentProgress as the event processor for BoxAlignment events such as
     * ViewLoaded.
     */
    override val eventProcessor: EventProcessor<BoxAlignment> = eventProcessor
}
