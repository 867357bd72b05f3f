/*
 * One carousel entry: only id is required, and every other field defaults to null.
 */
package app.di9

import kotlinx.datetime.Instant

data class CarouselItem(
    val id: String,
    val caption: String? = null,
    val subtitle: String? = null,
    val releaseDate: Instant? = null,
    val title: String? = null,
    val link: String? = null,
    val imageUrl: String? = null
)
