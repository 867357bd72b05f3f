/*
 * Display model for the player header, holding the title, speakers and bookmark flags.
 */
package player

data class PlayerMetadataViewItem(
    val courseId: String,
    val title: String,
    val speaker: String,
    val speakers: List<String>,
    val isSpeakerVisible: Boolean,
    val isBookmarked: Boolean,
    val isBookmarkVisible: Boolean
) {
    companion object {
        /**
         * Blank placeholder with every string empty and every flag false.
         */
        val EMPTY = PlayerMetadataViewItem("", "", "", emptyList(), false, false, false)
    }
}
