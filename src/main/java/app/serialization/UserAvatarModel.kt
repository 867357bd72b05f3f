package app.serialization

import java.net.URI

/** An avatar the user can pick: its id and its image's address. */
data class UserAvatarModel(val id: String, val image: URI)
