/*
 * A PlayerArtwork variant carrying only an image URL.
 */
package app.carousel3

import artwork.PlayerArtwork

data class Moment(
    val imageUrl: String
) : PlayerArtwork()
