/*
 * Maps raw data to domain values by the kind fixed at construction: kind 0 turns a
 * PartialCourseContent into a CourseIdentifier, and any other kind turns UserStatisticsItemsData
 * into a list of TabModel. Input of the wrong type fails its cast with ClassCastException.
 */
package app.course2

import app.courses.CourseCategory
import app.courses.CourseIdentifier
import app.graphql.UserStatisticsItemsData
import app.mapper.Mapper
import app.reports.ReportViewKind
import app.reports.TabModel

class ContentDataMapper(
    private val dataKind: Int,
) : Mapper<Any?, Any?> {

    override fun map(data: Any?): Any? =
        when (dataKind) {
            0 -> {
                val data2 = data as PartialCourseContent
                val clipFragment = data2.clipFragment
                // Copies the clip's fields and converts the category through its raw value, while
                // isStarred and isFavourite stay null and statsAllow stays false.
                CourseIdentifier(
                    id = clipFragment.id,
                    courseId = data2.courseId,
                    title = clipFragment.title,
                    description = clipFragment.description,
                    startTimeMs = clipFragment.startTimeMs,
                    endTimeMs = clipFragment.endTimeMs,
                    category = CourseCategory.fromValue(clipFragment.category.rawValue),
                    isStarred = null,
                    statsAllow = false,
                    isFavourite = null,
                    createdAt = clipFragment.createdAt,
                )
            }

            else ->
                (data as UserStatisticsItemsData).userStatisticsItems.map {
                    // Each item's id becomes the slug, and the items keep their order.
                    TabModel(
                        slug = it.id,
                        type = ReportViewKind.fromValue(it.type.rawValue),
                    )
                }
        }
}
