package app.widget

import app.carousel.visibility.CarouselKey
import app.carousel.visibility.ViewVisibilityManager
import app.course.details.PlayerModeManager
import app.flow3.BaseViewModel
import widget2.GetWidgetCarouselItemsByWidgetId

/**
 * Combines widget items with player mode and forwards content taps to WidgetEventProcessor.
 */
class WidgetViewModel(
    private val eventProcessor: WidgetEventProcessor,
    private val getWidgetById: GetWidgetCarouselItemsByWidgetId,
    private val playerModeManager: PlayerModeManager,
    val viewVisibilityManager: ViewVisibilityManager,
    private val domainMapper: DomainMapper,
) : BaseViewModel() {

    override fun getEventProcessor() = eventProcessor

    /**
     * zipWith pairs emissions one-to-one, so a player-mode update needs a new widget emission
     * before it can be applied.
     */
    fun observeWidget(widgetId: String) =
        getWidgetById(widgetId)
            .zipWith(playerModeManager.observePlayer(), ::Pair)
            .map { (widget, playerMode) ->
                domainMapper.toDomain(WidgetDomainInput(widget, playerMode.mode))
                    ?.let { ViewLoaded(it) }
                    ?: DurationOptionsState
            }
            .subscribe { widgetState ->
                if (widgetState != state.d()) {
                    // Visibility is only updated for loaded carousels, keyed by widget id.
                    if (widgetState is ViewLoaded) {
                        viewVisibilityManager.update(
                            CarouselKey(widgetState.viewItem.widgetId)
                        )
                    }

                    // Equal states are skipped, which avoids redundant visibility updates and
                    // re-renders.
                    state.j(widgetState)
                }
            }

    fun contentSelectionHandler(): (String) -> Unit = {
        publishEvent(ContentSelected(it))
    }
}
