/*
 * Describes one background-audio category choice for display, with a shared OFF entry and
 * formatting from id to title.
 */
package app.backgroundaudio5

data class BackgroundAudioCategoryViewItem(val id: String, val index: Int, val title: String, val isEnabled: Boolean) {
    companion object {
        /**
         * OFF uses -1 for both id and index, yet stays enabled.
         */
        val OFF: BackgroundAudioCategoryViewItem = BackgroundAudioCategoryViewItem(
            id = "-1",
            index = -1,
            title = "Off",
            isEnabled = true,
        )
    }

    // Turns the underscore-separated id into space-separated words
    fun toDisplayName(): String = id
        .split("_")
        .map { part -> part.replaceFirstChar { ch -> ch.uppercase() } }
        .joinToString(" ")
}
