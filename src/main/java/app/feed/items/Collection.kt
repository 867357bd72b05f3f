/*
 * Marker keyed by id that ItemViewMapper builds from a home Collection2 item.
 */
package app.feed.items

data class Collection(
    val id: String
) : BaseMarker()
