/*
 * View state holder that hands widget navigation events to its WidgetEventProcessor and gives
 * WidgetEffectHandler the use case and mapper.
 */
package widget3

import app.flow3.EventProcessor
import flow.NavigationViewState
import app.feed.items.WidgetModelMapper
import widget2.GetWidgetCarouselItemsByWidgetId

class WidgetStateHolder(
    val eventProcessor: WidgetEventProcessor,
    val getWidgetByIdUseCase: GetWidgetCarouselItemsByWidgetId,
    val widgetDomainMapper: WidgetModelMapper,
) : NavigationViewState() {
    override fun processor(): EventProcessor<*, *> = eventProcessor
}
