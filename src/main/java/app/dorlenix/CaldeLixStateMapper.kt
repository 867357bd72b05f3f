/*
 * Turns a PackScreenState into the intro course screen's view item. The pack is mapped with its
 * playback state, then each week's sessions are paired into days numbered across all weeks. Each
 * day gets an expand flag from calculateIsExpanded and a status, and the days are wrapped into
 * Week items. A header counter, thumbnail, current week index and optional scroll target come from
 * the same state; reverseMap is refused.
 */
package app.dorlenix

import android.net.Uri
import app.mapper.Mapper
import app.mapping6.ContentViewModelMapper
import app.mapping6.CaldeLixDaysPrimitive
import app.mapping6.PlayableViewItemMapper
import org.quasania.android.R
import org.quasania.presentation.analytics.NavigationSource
import org.quasania.presentation.analytics.NoFocusNavigationSource
import app.playlist3.SessionRowViewItem
import app.resources2.ResourceReader
import kotlin.math.min

class CaldeLixStateMapper(
    private val caldeLixDays: CaldeLixDaysPrimitive,
    private val packDomainMapper: ContentViewModelMapper,
    private val sessionRowDomainMapper: PlayableViewItemMapper,
    private val stringProvider: ResourceReader
) : Mapper<PackScreenState, IntroductoryCourseViewItem> {
    override fun map(model: PackScreenState): IntroductoryCourseViewItem {
        val currentIntroMeditationDayModel = model.caldeLixDay
        val source = model.source
        val isExtended = model.isExpandable
        val packModel = model.packModel
        val currentSessionId = model.currentSessionId
        // Without a next intro day the course is over; 28 is the number of course days.
        val currentIntroDay = currentIntroMeditationDayModel?.dayIndex ?: 28
        // A non-null day means the course is still running; this drives isFinished, the scroll
        // choice and the expand rule.
        val notFinished = currentIntroMeditationDayModel != null

        val packViewItem = packDomainMapper.mapWithPlayback(packModel, model.playbackState)
        // Counts days in earlier weeks, so day indices keep counting across weeks.
        var totalDays = 0
        // Incremented before a week's days are built, so inside that week it is the 1-based week
        // number.
        var currentWeeksNumber = 0
        val dayListItems = packViewItem.children
            .map { weekViewItem ->
                currentWeeksNumber += 1
                // Sessions are paired in order, two per day; an odd count leaves a last day with
                // one session.
                weekViewItem.courses
                    .chunked(2)
                    .mapIndexed { todayDayIndex, sessions ->
                        val dayIndex =
                            totalDays + todayDayIndex
                        // Links a day to the current session, which can force it open in
                        // calculateIsExpanded.
                        val hasOngoingTrack = sessions.any { it.courseId == currentSessionId }
                        val isExpanded = calculateIsExpanded(
                            dayIndex,
                            model.currentDayIndex,
                            currentIntroDay,
                            model.expandedDays,
                            hasOngoingTrack,
                            isExtended,
                            source,
                            notFinished,
                            currentSessionId
                        )

                        val dayStatus = when {
                            // A playing session marks the day Playing only while it is collapsed;
                            // an expanded playing day falls through to the finished checks.
                            sessions.any { it.isTrackPlaying } && !isExpanded ->
                                DayStatus.Playing(sessions.any { it.isTrackPlaying })

                            // A day with any unfinished session is Current when it matches the
                            // intro day, otherwise Default; only days whose sessions are all
                            // finished get Completed.
                            sessions.any { !it.isFinished } -> {
                                if (dayIndex == currentIntroDay) DayStatus.Current
                                else DayStatus.Default
                            }

                            else -> DayStatus.Completed
                        }

                        // Titles are 1-based, so index 0 is formatted with 1.
                        val title =
                            stringProvider.getFormattedString(R.string.new_ic_day, dayIndex + 1)
                        Day(
                            index = dayIndex,
                            title = title,
                            status = dayStatus,
                            isExpanded = isExpanded,
                            tracks = sessions.map {
                                // Each row keeps its mapped fields but takes a subtitle from its
                                // category: theory or practice text, null for any other category.
                                sessionRowDomainMapper.mapCourseItem(it).copy(
                                    subtitle = when (it.category) {
                                        CategoryType.MEDITATION_THEORY_SESSION -> stringProvider.getString(
                                            R.string.theory
                                        )
                                        CategoryType.MEDITATION_PRACTICE_SESSION -> stringProvider.getString(
                                            R.string.practice
                                        )
                                        else -> null
                                    }
                                )
                            } as ArrayList<SessionRowViewItem>
                        )
                    }.also {
                        // Adds this week's day count only after its days are indexed; with six
                        // sessions in week one, week two's first day gets index 3.
                        totalDays += it.size
                    }.let { days ->
                        Week(
                            index = currentWeeksNumber - 1,
                            weekNumber = stringProvider.getFormattedString(
                                R.string.new_ic_week,
                                currentWeeksNumber
                            ),
                            title = weekViewItem.details.title.orEmpty(),
                            isExtended = model.isAllExpanded,
                            isExpandedVisible = currentWeeksNumber == 1,
                            expandedText = if (model.isAllExpanded) {
                                // Only the first week shows the toggle, whose text is the collapse
                                // label while all are expanded and the expand label otherwise.
                                stringProvider.getString(R.string.collapse_all)
                            } else {
                                stringProvider.getString(R.string.expand_all)
                            },
                            weekViewItem,
                            days
                        )
                    }
            }
        // The day number is capped at 28: intro day 5 is formatted with 6 and 28, and a finished
        // course (28) with 28 rather than 29.
        val packHeaderTitle = stringProvider.getFormattedString(
            R.string.new_ic_day_indicator,
            min(28, currentIntroDay + 1),
            28
        )

        val currentWeekIndex = currentIntroMeditationDayModel?.weekIndex ?: 0
        // Prefers the current day's practice image, re-parsed from its string form, then the
        // pack's image; if both are missing the thumbnail is null.
        val thumbnail =
            currentIntroMeditationDayModel?.practiceModel?.imageUri?.toString()?.let(Uri::parse)
                ?: packModel.caldeLixImage?.let(Uri::parse)

        val packViewItemWithThumb =
            packViewItem.copy(details = packViewItem.details.copy(thumbnail = thumbnail))
        // A scroll target is considered only past intro day 1 and when the state is expandable.
        val scrollToIndex = if (currentIntroDay > 1 && isExtended) {
            when {
                currentSessionId != null && source != NoFocusNavigationSource -> {
                    // Indexes all days flattened in week order, which matches the global day
                    // index; a session that is not found gives null instead of -1.
                    dayListItems.flatMap { it.days }
                        .indexOfFirst { day -> day.tracks.any { it.id == currentSessionId } }
                        .takeIf { it != -1 }
                }
                !notFinished -> {
                    currentIntroDay // Intro course completed, scroll to the last day.
                }
                else -> null
            }
        } else {
            null
        }

        return IntroductoryCourseViewItem(
            packViewItem = packViewItemWithThumb,
            items = dayListItems as ArrayList<Week>,
            currentIntroDayText = packHeaderTitle,
            currentMeditationDay = currentIntroDay,
            currentWeekIndex = currentWeekIndex,
            isFinished = !notFinished,
            scrollToIndex = scrollToIndex
        )
    }

    /**
     * Only the forward mapping is supported; this always throws.
     */
    override fun reverseMap(viewModel: IntroductoryCourseViewItem): PackScreenState =
        throw UnsupportedOperationException("This operation is not supported")

    /**
     * Checks run in order: a chosen day that differs from the intro day is collapsed and the intro
     * day is opened; otherwise any day listed in days is open; otherwise the day opens only when
     * the state is expandable and it either holds the ongoing track from a source other than
     * NoFocusNavigationSource, or no track id is given, the course is finished and index equals
     * currentIntroDay.
     */
    private fun calculateIsExpanded(
        index: Int,
        currentExpandedDay: Int?,
        currentIntroDay: Int,
        days: List<Day>,
        hasOngoingTrack: Boolean,
        isExtended: Boolean,
        source: NavigationSource,
        notFinished: Boolean,
        trackId: String?
    ): Boolean {
        // Example: chosen day 3 with intro day 5 collapses day 3, even if day 3 is listed in days,
        // and opens day 5.
        val isDayDefault = currentExpandedDay != null &&
            currentExpandedDay != currentIntroDay &&
            index == currentExpandedDay
        val isCurrentDay = currentExpandedDay != null &&
            currentExpandedDay != currentIntroDay &&
            index == currentIntroDay

        val isExpanded = when {
            isDayDefault -> false
            isCurrentDay -> true
            days.any { it.index == index } -> true
            else -> {
                // With an expandable state, an ongoing track and a focused source the day opens;
                // with no ongoing track while the course is running it stays closed.
                isExtended && !(
                    (!hasOngoingTrack || source == NoFocusNavigationSource) &&
                        (trackId != null || notFinished || currentIntroDay != index)
                    )
            }
        }
        return isExpanded
    }
}
