/*
 * Holds one carousel entry, and every field except id may be null.
 */
package app.home.items

import kotlinx.datetime.Instant

/**
 * releaseDate is a kotlinx.datetime Instant, a point in time with no time zone attached.
 */
data class CarouselItem(
    val id          : String,
    val caption     : String?,
    val subtitle    : String?,
    val releaseDate : Instant?,
    val title       : String?,
    val link        : String?,
    val imageUrl    : String?
)
