/*
 * Holds a thin playback-history row together with its course, which may be null. toString labels
 * it Params.
 */
package app.mapper7

import app.course3.CourseDataModel
import app.entity.PlaybackHistoryThinEntity

data class CourseParams(
    val entity: PlaybackHistoryThinEntity,
    val course: CourseDataModel?,
) {
    override fun toString(): String = "Params(entity=$entity, course=$course)"
}
