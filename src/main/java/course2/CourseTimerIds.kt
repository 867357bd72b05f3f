package course2

/** The self timer's content id, which names no stored course ("selftimer"; the player writes it "SELFTIMER"). */
object CourseTimerIds {
    fun isTimerId(id: String): Boolean = id.equals("selftimer", ignoreCase = true)
}
