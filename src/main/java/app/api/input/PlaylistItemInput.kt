package app.api.input

/**
 * An item is referenced by hash plus its PlaylistItemType.
 */
data class PlaylistItemInput(
    val hash: String,
    val type: PlaylistItemType
)
