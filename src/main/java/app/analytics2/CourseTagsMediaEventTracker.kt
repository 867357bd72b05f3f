/*
 * Bundles a course-tags executor and an analytics manager as a CourseTagsEventSource, adding no
 * behavior of its own.
 */
package app.analytics2

import app.course.tags.CourseTagsExecutor
import org.quasania.android.analytics.AnalyticsManager
import player.state2.CourseTagsEventSource

class CourseTagsMediaEventTracker(
    val getCourseTagsToMediaEventUseCase: CourseTagsExecutor,
    val analyticsManager: AnalyticsManager,
) : CourseTagsEventSource
