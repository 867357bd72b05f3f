/*
 * A PlayerArtwork variant carrying an image URL plus an optional source and source type.
 */
package app.carousel3

import artwork.PlayerArtwork

data class Default(
    val imageUrl: String,
    val source: String?,
    val sourceType: String?
) : PlayerArtwork()
