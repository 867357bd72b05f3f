/*
 * Works out which filter pills to offer for a list of sessions. A fold walks the sessions once.
 * The ordered when adds at most one category option per session, and separate checks then add
 * Conversation, Clip and Downloaded, with the set dropping duplicates. Practice is removed when
 * Daily is already selected. The result goes, with every sorting option, to the injected pill bar
 * mapper, and an empty pill bar is the fallback when that mapper returns null.
 */
package app.mapping6

import app.course4.ContentCategory
import app.course4.CourseId
import app.mapper.Mapper
import pack.AccessInfo
import ui.pillbar.FilterType
import ui.pillbar.PillBarViewItem
import sorting.SortingOption
import app.timeline.Clip
import app.timeline.CourseState

class SessionCategoryMapper(private val pillBarItemTypeDomainMapper: Mapper<FilterParams2, PillBarViewItem>) :
    Mapper<FilterParams, PillBarViewItem> {
    override fun map(model: FilterParams): PillBarViewItem {
        val sessions = model.sessions

        val selectedFilters = model.selectedFilters

        // Each condition tests CourseState and Clip alike. Because && binds tighter than ||, each
        // reads as (CourseState and test) or (Clip and test). Sessions of any other type add no
        // category option.
        val filterOptions = sessions.fold(mutableSetOf<FilterType>()) { filteredSet, session ->
            when {
                // Only the first matching branch runs, so a session that matches this meditation
                // check never reaches the Daily branch further down.
                session is CourseState && session.course.accessInfo == AccessInfo.MEDITATION && session.course.category == ContentCategory.Meditation || session is Clip && session.course.accessInfo == AccessInfo.MEDITATION && session.course.category == ContentCategory.Meditation -> {
                    filteredSet.apply { add(FilterType.Practice) }
                }

                session is CourseState && session.course.accessInfo == AccessInfo.LESSON || session is Clip && session.course.accessInfo == AccessInfo.LESSON -> {
                    filteredSet.apply {
                        add(FilterType.Theory)
                    }
                }

                session is CourseState && session.course.accessInfo == AccessInfo.LIFE || session is Clip && session.course.accessInfo == AccessInfo.LIFE -> {
                    filteredSet.apply { add(FilterType.Life) }
                }

                session is CourseState && session.course.dailyDetails.isDaily || session is Clip && session.course.dailyDetails.isDaily -> {
                    // A daily session counts as both Daily and Practice.
                    filteredSet.apply { add(FilterType.Daily); add(FilterType.Practice) }
                }

                session is CourseState && session.course.isMoment || session is Clip && session.course.isMoment -> {
                    filteredSet.apply { add(FilterType.Moment) }
                }

                session is CourseState && session.isInCourse && session.course.isTheory || session is Clip && session.isInCourse && session.course.isTheory -> {
                    filteredSet.apply { add(FilterType.Theory) }
                }

                session is CourseState && session.isInCourse && session.course.category == ContentCategory.Meditation || session is Clip && session.isInCourse && session.course.category == ContentCategory.Meditation -> {
                    filteredSet.apply { add(FilterType.Practice) }
                }

                session is CourseState && session.course.courseId == CourseId.Intro || session is Clip && session.course.courseId == CourseId.Intro -> {
                    // Intro sessions are categorised by their access info.
                    filteredSet.apply {
                        when (session.course.accessInfo) {
                            AccessInfo.LESSON -> add(FilterType.Theory)
                            AccessInfo.LIFE -> add(FilterType.Life)
                            else -> add(FilterType.Practice)
                        }
                    }
                }

                else -> filteredSet
            }

            // These checks run for every session, whatever the category branch did: a downloaded
            // lesson Clip adds Theory, Clip and Downloaded.
            if (session is CourseState && session.course.isConversation || session is Clip && session.course.isConversation) {
                filteredSet.apply { add(FilterType.Conversation) }
            }
            if (session is Clip) {
                filteredSet.apply { add(FilterType.Clip) }
            }
            if (session is CourseState && session.course.isDownloaded || session is Clip && session.course.isDownloaded) {
                filteredSet.apply { add(FilterType.Downloaded) }
            }
            filteredSet
        }

        // A selected Daily filter hides the Practice option.
        if (selectedFilters?.selectedOptions?.any { it.id == "Daily" } == true) {
            filterOptions.remove(FilterType.Practice)
        }
        // Sort options are always the full SortingOption list, by name.
        val filterParams = FilterParams2(
            availableFilterGroups = filterOptions.toList(),
            selectedFilterOptions = selectedFilters,
            availableSortOptions = SortingOption.entries.map { it.name },
        )

        val additionalTagItem = pillBarItemTypeDomainMapper.map(model = filterParams)

        // A null result from the delegate becomes an empty pill bar with no items and no sort
        // options.
        return additionalTagItem
            ?: PillBarViewItem(
                items = emptyList(),
                availableSortOptions = emptyList(),
            )
    }

    override fun reverseMap(viewModel: PillBarViewItem): FilterParams {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
