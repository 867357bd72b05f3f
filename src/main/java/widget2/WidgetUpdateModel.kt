/*
 * Holds a mutable widget list together with a flag telling whether it was updated.
 */
package widget2

data class WidgetUpdateModel(
        val widgets: MutableList<WidgetId>,
        val isUpdated: Boolean
)
