package app.api.input

/**
 * An item is referenced by hash plus its ContentLists type.
 */
data class PlaylistItemInput(
    val hash: String,
    val type: ContentLists
)
