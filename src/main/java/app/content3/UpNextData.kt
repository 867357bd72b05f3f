/*
 * Groups the built up-next playlist, pack and conversation items with the pointer result they were
 * derived from.
 */
package app.content3

data class UpNextData(
    val playlists: List<ContentItem>, val packs: List<ContentItem>, val conversations: List<ContentItem>,
    val contentPointersResult: UserContentPointersResult
    ) {
    override fun toString(): String {
        return "Result(playlists=$playlists, packs=$packs, conversations=$conversations, contentPointersResult=$contentPointersResult)"
    }
}
