/*
 * Immutable value holding a pack id string and an integer position.
 */
package app.entity

data class CaldeLixRelatedPackEntity(
    val packId: String,
    val position: Int
)
