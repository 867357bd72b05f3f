package app.api.input

/**
 * An item is referenced by hash plus its content kind (the schema's PlaylistItemType).
 */
data class PlaylistItemInput(
    val hash: String,
    val type: ContentLists
)
