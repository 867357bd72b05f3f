package app.presentation.packcatalog

import app.banner2.CourseState
import app.category.PackModel
import app.course4.CourseViewItem
import app.caldelix.CourseCardViewItem
import app.caldelix.Session
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.CaldeLixDays
import app.mapper.Mapper
import app.resources2.StringProvider
import course2.CourseModel
import org.quasania.android.R
import org.quasania.presentation.playerModeManager.TrackPlaybackState

class PackViewStateMapper(
    private val caldeLixDays: CaldeLixDays,
    private val courseDomainMapper: CourseViewModelMapper,
    private val stringProvider: StringProvider,
) : Mapper<Params, WidgetCaldeLixViewItem> {

    override fun toViewState(model: Params): WidgetCaldeLixViewItem {
        val day = model.currentCaldeLixDay
        val widgetModel = model.widgetModel
        val ic3FlagEnabled = model.isIc3Experiment
        val trackPlaybackState = model.trackPlaybackState
        val packModel = model.packModel
        val courses = packModel.children.flatMap { it.courses }
        // Each day takes two consecutive courses, practice first and theory second, so row n holds
        // day n; an odd count leaves a one-course last row.
        val rows = courses.chunked(2)

        val indexCurrentDay = day.dayIndex

        val packId = packModel.id

        val indexDescription =
            if (ic3FlagEnabled) {
                // With levels of 3 and 2 days and day index 4, this yields level 2, index 1 in the
                // level and 2 days, shown as day 2 of 2.
                val (currentLevel, currentDayInLevel, daysInLevel) =
                    computeIc3LevelPosition(packModel.children, indexCurrentDay)
                stringProvider.getFormattedString(
                    R.string.new_ic3_day_indicator,
                    currentLevel,
                    currentDayInLevel + 1,
                    daysInLevel,
                )
            } else {
                // The day index is 0-based, so index 0 is shown as day 1 out of the intro course
                // day count.
                stringProvider.getFormattedString(
                    R.string.new_ic_day_indicator,
                    indexCurrentDay + 1,
                    caldeLixDays.size,
                )
            }

        // If the pack has no row for this day, the day's own practice and theory models are used
        // instead.
        val practiceCourseModel = rows.getOrNull(indexCurrentDay)?.firstOrNull() ?: day.practiceModel
        // For a one-course row, firstOrNull and lastOrNull return the same course, so practice and
        // theory match.
        val theoryCourseModel = rows.getOrNull(indexCurrentDay)?.lastOrNull() ?: day.theoryModel

        val practiceTrackVm = mapTrackItem(
            practiceCourseModel,
            trackPlaybackState,
            ic3FlagEnabled,
        )

        val theoryTrackVm = mapTrackItem(
            theoryCourseModel,
            trackPlaybackState,
            ic3FlagEnabled,
        )

        val isInteractedState =
            when {
                model.isInteractedToday -> true
                // The session counts as not interacted only while both courses are available; a
                // locked course makes it count as interacted.
                practiceCourseModel.isAvailable && theoryCourseModel.isAvailable -> false
                else -> true
            }

        // Level containing the current day; past the last level, the last one.
        val currentLevelPackId = if (ic3FlagEnabled) {
            var daysUpToLevel = 0
            (
                packModel.children.firstOrNull { level ->
                    daysUpToLevel += level.courses.size / 2
                    // Integer division drops a lone odd course, in step with
                    // computeIc3LevelPosition.
                    indexCurrentDay < daysUpToLevel
                } ?: packModel.children.lastOrNull()
            )?.id
        } else {
            null
        }
        return WidgetCaldeLixViewItem(
            currentCaldeLixDay = indexCurrentDay,
            practiceTrack = practiceTrackVm,
            theoryTrack = theoryTrackVm,
            packId = packId,
            currentLevelPackId = currentLevelPackId,
            widgetTitle = widgetModel?.widgetTitle().orEmpty(),
            widgetPosition = widgetModel?.widgetPosition() ?: 0,
            widgetSubtitle = widgetModel?.widgetSubtitle().orEmpty(),
            caldeLixSession = CourseCardViewItem(
                isInteractedState,
                indexDescription,
                indexCurrentDay,
                headerViewTitle = if (ic3FlagEnabled) {
                    stringProvider.getString(R.string.introductory_course_title)
                } else {
                    packModel.title.orEmpty()
                },
                practiceTrack = Session(
                    practiceTrackVm.courseId,
                    practiceTrackVm.title,
                    practiceTrackVm.getProgressFraction(),
                    practiceTrackVm.durationText,
                    practiceTrackVm.isCurrentlyPlaying,
                    getCourseState(practiceTrackVm),
                ),
                theoryTrack = Session(
                    theoryTrackVm.courseId,
                    theoryTrackVm.title,
                    theoryTrackVm.getProgressFraction(),
                    theoryTrackVm.durationText,
                    theoryTrackVm.isCurrentlyPlaying,
                    getCourseState(theoryTrackVm),
                ),
            ),
            imageUrl = packModel.caldeLixImage,
            isIc3Experiment = model.isIc3Experiment,
        )
    }

    /**
     * Converts domain [CourseModel] into UI-safe [CourseViewItem] that depends
     * on the current [TrackPlaybackState] by delegating to an existing
     * [CourseViewModelMapper].
     *
     * If the mapped item shows a progress bar and is available we replace its
     * `durationText` with `progressBarText` so the UI shows progress information
     * instead of a static duration.
     *
     * @param model the domain course model to map.
     * @param state the current track playback state used to determine playing status and progress.
     * @param isIc3Experiment whether the screen is in the IC3 experiment variant.
     * @return a mapped [CourseViewItem] suitable for UI rendering.
     */
    private fun mapTrackItem(
        model: CourseModel,
        state: TrackPlaybackState?,
        isIc3Experiment: Boolean,
    ): CourseViewItem {
        // The progress and playing state come from this shared mapper; only durationText is
        // changed afterwards.
        val course = courseDomainMapper.buildViewModel(
            CourseDomainMapperParams(
                course = model,
                trackPlaybackState = state,
                isIc3Experiment = isIc3Experiment,
            ),
        )
        return course.copy(
            durationText = if (
                course.isProgressBarVisible &&
                course.isAvailable
            ) {
                course.progressBarText
            } else {
                course.durationText
            },
        )
    }

    companion object {
        /**
         * Finds the level holding [dayIndex], counting two courses per day.
         *
         * @return the 1-based level number, the day's index within that level and the
         *         number of days in it; past the last level, the level count, [dayIndex]
         *         and the total number of days.
         */
        private fun computeIc3LevelPosition(levels: List<PackModel>, dayIndex: Int): Triple<Int, Int, Int> {
            // Days are counted as half the course count of each level, rounded down.
            var daysBefore = 0
            levels.forEachIndexed { index, level ->
                val daysInLevel = level.courses.size / 2
                if (dayIndex < daysBefore + daysInLevel) {
                    return Triple(index + 1, dayIndex - daysBefore, daysInLevel)
                }
                daysBefore += daysInLevel
            }
            // Reached only when dayIndex is past every level, or when there are no levels, which
            // gives level 0 and 0 days.
            return Triple(levels.size, dayIndex, levels.sumOf { it.courses.size / 2 })
        }

        private fun getCourseState(item: CourseViewItem): CourseState {
            // The order sets priority: locked beats playing, playing beats in progress, and in
            // progress beats finished.
            return when {
                !item.isAvailable -> CourseState.Locked
                item.isCurrentlyPlaying || item.isTrackPlaying -> CourseState.Playing
                item.isProgressBarVisible -> CourseState.InProgress
                item.isFinished -> CourseState.Played
                else -> CourseState.Default
            }
        }
    }

    override fun toDomainUnsupported(viewModel: WidgetCaldeLixViewItem): Params {
        // The widget view item cannot be turned back into Params, so this always throws.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
