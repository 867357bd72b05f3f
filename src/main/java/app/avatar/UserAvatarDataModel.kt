/*
 * Stored avatar record that FallbackViewModel reads, keeping id and imageUrl only.
 */
package app.avatar

data class UserAvatarDataModel(
    val id: String,
    val imageUrl: String,
    val number: Int,
)
