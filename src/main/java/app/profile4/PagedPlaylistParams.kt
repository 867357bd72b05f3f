package app.profile4

/**
 * Params with offsets and limit for loading a page of content.
 */
data class PagedPlaylistParams(
    val coursesOffset: Int,
    val clipsOffset: Int,
    val limit: Int,
    val excludeIds: List<String>
) {
    /**
     * Prints all paging fields, including the excluded ids.
     */
    override fun toString(): String =
        "Params(coursesOffset=$coursesOffset, clipsOffset=$clipsOffset, limit=$limit, excludeIds=$excludeIds)"
}
