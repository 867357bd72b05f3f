package app.avatar

/**
 * One avatar the user can pick: its place in the server's list, its id and its image address.
 */
data class AvatarIdentifier(
    val index: Int,
    val id: String,
    val avatarUrl: String,
)
