package course2

/**
 * Type of a course, stored and sent as [id].
 */
enum class CourseType(val id: String) {
    Meditation("meditation"),
    Lesson("lesson"),
    Conversation("conversation"),
    QA("qa"),
    Intro("intro"),
    SleepTalk("sleep_talk"),
    Ambient("ambient");

    fun isMeditation(): Boolean = this == Meditation

    companion object {
        /** An unknown id counts as a meditation. */
        fun fromId(id: String): CourseType = entries.firstOrNull { it.id == id } ?: Meditation

        fun fromValue(value: String): CourseType = fromId(value)
    }
}
