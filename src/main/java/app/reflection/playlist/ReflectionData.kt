package app.reflection.playlist

/** The reflections a playback offers: the list, the one selected and how far it has played. */
sealed class ReflectionData {
    abstract fun selectedIndex(): Int

    abstract fun playbackProgress(): Long

    abstract fun playlistItems(): List<Any>
}
