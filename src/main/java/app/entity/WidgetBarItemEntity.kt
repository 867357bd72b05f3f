/*
 * Immutable value tying a labeled deep link to its widget by id.
 */
package app.entity

data class WidgetBarItemEntity(
    val id: String,
    val widgetId: String,
    val deepLink: String,
    val label: String,
)
