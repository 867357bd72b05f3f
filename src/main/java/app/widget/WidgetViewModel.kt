/*
 * Turns a widget id into a stream of widget states and exposes a callback that publishes
 * ContentSelected events, with getEventProcessor supplying the WidgetEventProcessor. Each widget
 * and player-mode pair is mapped by domainMapper, and a null mapping yields DurationOptionsState
 * instead of ViewLoaded.
 */
package app.widget

import app.carousel.visibility.CarouselKey
import app.carousel.visibility.ViewVisibilityManager
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import widget2.GetWidgetCarouselItemsByWidgetId

class WidgetViewModel(
    private val eventProcessor: WidgetEventProcessor,
    private val getWidgetById: GetWidgetCarouselItemsByWidgetId,
    private val playerModeManager: PlayerModeManager,
    val viewVisibilityManager: ViewVisibilityManager,
    private val domainMapper: DomainMapper,
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor

    /**
     * Each widget emission is paired with every player-mode update that follows it, so a
     * player-mode change is applied without waiting for a new widget emission.
     */
    fun observeWidget(widgetId: String) =
        getWidgetById(widgetId)
            .switchMap { widget -> playerModeManager.observePlayer().map { Pair(widget, it) } }
            .map { (widget, playerMode) ->
                domainMapper.toDomain(WidgetDomainInput(widget, playerMode.mode))
                    ?.let { ViewLoaded(it) }
                    ?: DurationOptionsState
            }
            .subscribe { widgetState ->
                if (widgetState != state.d()) {
                    // Only states that are not equal to state.d() get here, and ViewLoaded, as a
                    // data class, compares by its viewItem. A loaded state also refreshes
                    // visibility under the CarouselKey of its widget id.
                    if (widgetState is ViewLoaded) {
                        viewVisibilityManager.update(
                            CarouselKey(widgetState.viewItem.widgetId)
                        )
                    }

                    state.j(widgetState)
                }
            }

    /**
     * Each call returns a new lambda. The id that the lambda receives must equal getId of a loaded
     * item's content for the processor to act on it.
     */
    fun contentSelectionHandler(): (String) -> Unit = {
        publishEvent(ContentSelected(it))
    }
}
