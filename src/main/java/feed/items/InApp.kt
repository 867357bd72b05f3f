package feed.items

import app.async.CourseChartKt

/**
 * Feed item variant naming only the pack and course, without reader details.
 */
internal data class InApp(
    val packName: String,
    val packId: String,
    val courseId: String,
    val courseTitle: String,
) : CourseChartKt()
