/*
 * Describes one avatar by id, image URL and an integer number.
 */
package app.entity

data class UserAvatarEntity(
    val id: String,
    val imageUrl: String,
    val number: Int,
)
