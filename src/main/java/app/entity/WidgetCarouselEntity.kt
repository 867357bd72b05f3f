/*
 * Immutable carousel value belonging to a widget by id; every field except id and widgetId is
 * nullable.
 */
package app.entity

import kotlinx.datetime.Instant

data class WidgetCarouselEntity(
    val id: String,
    val widgetId: String,
    val caption: String?,
    val subtitle: String?,
    val releaseDate: Instant?,
    val title: String?,
    val link: String?,
    val imageUrl: String?,
)
