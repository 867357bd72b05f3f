/*
 * Names a background audio category by a string id and an index; MUSIC, with id "music" and index
 * 0, is the one predefined value.
 */
package app.backgroundaudio4

data class BackgroundAudioCategory(
    val id: String,
    val index: Int
) {
    override fun toString(): String {
        return "BackgroundAudioCategoryModel(" +
                "id=$id, " +
                "index=$index" +
                ")"
    }

    companion object {
        val MUSIC = BackgroundAudioCategory("music", 0)
    }
}
