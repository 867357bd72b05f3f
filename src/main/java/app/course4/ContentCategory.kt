package app.course4

/**
 * What a track is, for the player and analytics: a meditation, a lesson, a daily, a moment ...
 * matched by [id].
 */
enum class ContentCategory(val id: String) {
    Meditation("meditation"),
    Lesson("lesson"),
    Theory("theory"),
    Life("life"),
    Practice("practice"),
    Daily("daily"),
    Moment("moment"),
    Timer("timer");

    companion object {
        /** An unknown id counts as a meditation. */
        fun fromId(id: String): ContentCategory = entries.firstOrNull { it.id == id } ?: Meditation
    }
}
