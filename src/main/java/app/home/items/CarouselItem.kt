package app.home.items

import kotlinx.datetime.Instant as Timestamp

/**
 * Every field except id may be null, including the title and releaseDate.
 */
data class CarouselItem(
    val id          : String,
    val caption     : String?,
    val subtitle    : String?,
    val releaseDate : Timestamp?,
    val title       : String?,
    val link        : String?,
    val imageUrl    : String?
)
