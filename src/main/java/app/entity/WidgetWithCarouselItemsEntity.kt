/*
 * Groups a widget with its carousel and bar items, which both default to empty lists.
 */
package app.entity

data class WidgetWithCarouselItemsEntity(
    val widget: WidgetEntity,
    val carouselItems: List<WidgetItemEntity> = emptyList(),
    val barItems: List<WidgetBarEntity> = emptyList(),
)
