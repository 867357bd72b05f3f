package app.profile4

/**
 * Params with playlist id.
 */
data class PlaylistIdParams(
    val id: String,
    val clientId: String
) {
    /**
     * Prints both identifiers, since callers use them for different lookups.
     */
    override fun toString(): String = "Params(id=$id, clientId=$clientId)"
}
