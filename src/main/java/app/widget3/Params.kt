/*
 * Mapper input: a widget and the subscription flag limiting its items.
 */
package app.widget3

import widget2.WidgetId

data class Params(
    val widget: WidgetId,
    val isSubscribed: Boolean
)
