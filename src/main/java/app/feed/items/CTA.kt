/*
 * Marker keyed by id that ItemViewMapper builds from a home CTA item.
 */
package app.feed.items

data class CTA(
    val id: String
) : BaseMarker()
