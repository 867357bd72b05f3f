/*
 * Marker keyed by id that ItemViewMapper builds from a home Carousel item.
 */
package app.feed.items

data class Carousel(
    val id: String
) : BaseMarker()
