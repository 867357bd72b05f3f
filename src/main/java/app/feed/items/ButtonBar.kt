/*
 * Marker keyed by id that ItemViewMapper builds from a home ButtonBar item.
 */
package app.feed.items

data class ButtonBar(
    val id: String
) : BaseMarker()
