/*
 * Holds one carousel artwork's image URL with an optional source and source type.
 */
package app.carousel3

data class CarouselPlayerArtworkItem(
    val imageUrl : String,
    val source : String?,
    val sourceType: String?,
)
