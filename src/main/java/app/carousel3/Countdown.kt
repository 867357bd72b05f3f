/*
 * A PlayerArtwork variant carrying a single countdown text value.
 */
package app.carousel3

import artwork.PlayerArtwork

data class Countdown(
    val value: String
) : PlayerArtwork()
