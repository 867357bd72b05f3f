/*
 * Maps items in the widget flow by reaching into WidgetStateHolder's mapper and view-state queue.
 * Lookups come back wrapped, so a missing card yields Empty rather than null.
 */
package widget3

import app.content4.BaseCard
import app.content4.ImageCard
import app.util.optional.Empty
import app.util.optional.Optional2
import app.util.optional.Success
import widget2.WidgetId

// Case 0 maps a widget id to its card; any other case publishes a loaded image card.
class WidgetEffectHandler(
    val widgetStateHolder: WidgetStateHolder,
    val id: Int,
) : (Any?) -> Any? {

    override fun invoke(item: Any?): Any? {
        return when (id) {
            0 -> {
                val widgetId = item as WidgetId
                val card = widgetStateHolder.widgetDomainMapper.toViewModel(widgetId)
                if (card != null) Success(card) else Empty
            }
            else -> {
                // Empty optionals and non-image cards are dropped without notice, and an item of
                // the wrong type throws ClassCastException here.
                val card = (item as Optional2<*>).getOrNull() as BaseCard?
                if (card != null && card is ImageCard) {
                    widgetStateHolder.viewStates.push(WidgetLoaded(card))
                }
                Unit
            }
        }
    }
}
