package app.course4

/**
 * Type of the course a track belongs to, as the player keeps it, matched by [id].
 */
enum class CourseId(val id: String) {
    Meditation("meditation"),
    Lesson("lesson"),
    Intro("intro"),
    Ambient("ambient"),
    Timer("timer"),
    Other("other");

    companion object {
        /** An unknown id counts as [Other]. */
        fun fromId(id: String): CourseId = entries.firstOrNull { it.id == id } ?: Other
    }
}
