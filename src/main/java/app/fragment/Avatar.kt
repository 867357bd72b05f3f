/*
 * Immutable record pairing an avatar id with optional thumbnails.
 */
package app.fragment

data class Avatar(
    val id: String,
    val thumbnails: ThumbX2?,
)
