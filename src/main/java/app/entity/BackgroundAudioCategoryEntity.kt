/*
 * Immutable value pairing a category id string with an integer index.
 */
package app.entity

data class BackgroundAudioCategoryEntity(
    val id: String,
    val index: Int,
)
