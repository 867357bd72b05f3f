/*
 * A PlayerArtwork variant holding carousel items and the selected position, which default to an
 * empty list and index 0.
 */
package app.carousel3

import artwork.PlayerArtwork
import kotlin.collections.emptyList

data class Carousel(
    val items: List<CarouselPlayerArtworkItem> = emptyList(),
    val selectedIndex: Int = 0
) : PlayerArtwork()
