package app.bookmark2

import app.course.usecases.PartialCourseModel
import course2.CourseModel
import kotlinx.datetime.Instant

/**
 * A playable item of the user's library as the domain holds it: a whole course, a clip with its
 * course, or a stretch of self-timed practice (built from app.bookmark3.BookmarkItem by
 * data.mapper.item.ProgressDataMapper).
 */
sealed class BookmarkedItem {
    /** The course the item plays from (a clip's parent course). */
    open val course: CourseModel
        get() = throw UnsupportedOperationException("$this has no course")

    /** The id the item is stored and played under: the course's, or the clip's. */
    abstract fun contentId(): String

    val itemId: String
        get() = contentId()

    abstract val title: String

    /** When the item was bookmarked. */
    abstract val addedAt: Instant?

    /** When the item was last listened to. */
    abstract fun lastPlayed(): Instant?

    abstract fun isFinished(): Boolean
}

/** A whole course. */
data class CourseItem(@JvmField val courseModel: CourseModel) : BookmarkedItem() {
    override val course: CourseModel
        get() = courseModel

    override fun contentId() = courseModel.id

    override val title: String
        get() = courseModel.title

    override val addedAt: Instant?
        get() = courseModel.bookmarkedAt

    override fun lastPlayed() = courseModel.lastTimeListenedAt

    override fun isFinished() = courseModel.isFinished
}

/** A clip of a course, with the course it belongs to. */
data class ClipWithCourse(@JvmField val clipModel: PartialCourseModel, @JvmField val courseModel: CourseModel) :
    BookmarkedItem() {
    override val course: CourseModel
        get() = courseModel

    /** Keeps the clip and swaps only the course. */
    fun withCourse(course: CourseModel) = ClipWithCourse(clipModel, course)

    override fun contentId() = clipModel.id

    override val title: String
        get() = clipModel.title

    override val addedAt: Instant?
        get() = clipModel.bookmarkedAt

    override fun lastPlayed() = clipModel.lastTimeListenedAt

    override fun isFinished() = clipModel.isFinished
}

/** Self-timed practice of [timeInMillis]. */
data class TimeContentModel(val timeInMillis: Long) : BookmarkedItem() {
    val duration: Long
        get() = timeInMillis

    override fun contentId() = ""

    override val title: String
        get() = ""

    override val addedAt: Instant?
        get() = null

    override fun lastPlayed(): Instant? = null

    override fun isFinished() = false
}
