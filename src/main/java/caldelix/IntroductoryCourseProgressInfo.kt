package caldelix

/** Where a course stands in the intro: its sessions in all, those done, and the course's day (from 1). */
data class IntroductoryCourseProgressInfo(
    val introTotal: Int,
    val introCompleted: Int,
    val introDay: Int,
)
