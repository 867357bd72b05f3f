/*
 * Narrows a course list by translating each library filter option into an ItemFilter and applying
 * the results one after another, each to the output of the previous one.
 */
package app.courses.filter

import app.content.target.LibraryFilter
import app.course.CourseBase
import app.filter.FilterApplier

class CourseFilterApplier : FilterApplier<CourseBase> {

    override fun applyFilters(options: List<LibraryFilter>, items: List<CourseBase>): List<CourseBase> {
        val filter = options.map { filter ->
            when (filter) {
                LibraryFilter.Played -> ItemFilter.PLAYED
                LibraryFilter.Daily -> ItemFilter.DAILY
                LibraryFilter.Practice -> ItemFilter.MEDITATION
                LibraryFilter.Theory -> ItemFilter.LESSON
                LibraryFilter.Clip -> ItemFilter.CLIPS
                LibraryFilter.Moment -> ItemFilter.MOMENTS
                LibraryFilter.Downloaded -> ItemFilter.DOWNLOADED
                LibraryFilter.Conversation -> ItemFilter.CONVERSATIONS
                LibraryFilter.Life -> ItemFilter.LIFE
            }
        }

        // fold starts from the full list and applies the filters in option order, so an empty
        // options list returns items unchanged. For example, [Played, Downloaded] passes the
        // output of PLAYED.applyTo into DOWNLOADED.applyTo.
        return filter.fold(items) { data, course -> course.applyTo(data) }
    }

}
