/*
 * Turns a MomentParams into a MomentItem for display, or null when there is no course. It first
 * checks whether the progress instant falls on today's local date, and if not it uses a copy of
 * the course with play progress cleared. The course then goes through courseDomainMapper to a view
 * model and sessionDomainMapper to a session item. That item's status moves from InProgress to
 * Played when the course is finished. Only map is supported.
 */
package app.today.moment

import app.course4.PlayStatus
import home.cards.MomentItem
import app.mapping6.CourseDomainMapperParams
import app.mapping6.CourseViewModelMapper
import app.mapping6.PlayableViewItemMapper
import app.serialization.ReminderDuration
import clock.ResolveHelper
import dates.ParcelWriter
import app.mapper.Mapper
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class MomentParamsMapper(
    private val courseDomainMapper: CourseViewModelMapper,
    private val sessionDomainMapper: PlayableViewItemMapper,
) : Mapper<MomentParams, MomentItem> {

    override fun map(model: MomentParams): MomentItem? {
        val (moment, trackPlaybackState, momentTodaysProgress) = model
        if (moment == null) {
            return null
        }
        // Progress counts as today's when it falls on the current local day; a null progress is
        // never today's.
        val timeZone = TimeZone.currentSystemDefault()
        // Both sides are converted to the system zone before comparing dates. For example,
        // progress at 23:50 and a current time of 00:10 the next day give different dates, so the
        // moment is not from today.
        val isViewFromToday = momentTodaysProgress?.toLocalDateTime(timeZone)?.date ==
            ParcelWriter.toTimestamp(ResolveHelper.now()).toLocalDateTime(timeZone).date

        // A moment whose progress is not from today is shown without its previous progress.
        val sessionItem = moment.let {
            if (isViewFromToday) {
                it
            } else {
                it.copy(
                    isStarted = false,
                    showAsPlayed = false,
                    lastPosition = 0,
                    firstPlayed = null,
                    lastPlayed = null,
                    rewardPrice = null
                )
            }
        }.let {
            // No reminder duration is passed, and the live playback state goes along with the
            // course.
            val momentDomainMapperParams = CourseDomainMapperParams(
                it,
                ReminderDuration.None,
                trackPlaybackState
            )
            val momentVm = courseDomainMapper.buildViewModel(momentDomainMapperParams)
            sessionDomainMapper.mapCourseItem(momentVm)
        }.let { originalSessionItem ->
            val originalStatus = originalSessionItem.sessionDetailsStatus
            originalSessionItem.copy(
                sessionDetailsStatus = originalStatus.copy(
                    bentoMetadataState =
                    if (
                        originalStatus.bentoMetadataState == PlayStatus.InProgress
                        && moment.isFinished
                    ) {
                        PlayStatus.Played
                    } else {
                        originalStatus.bentoMetadataState
                    }
                )
            )
        }.let { sessionItem ->
            val sessionStatus = sessionItem.sessionDetailsStatus
            // A blank position text falls back to the progress bar text.
            val currentPositionMin = sessionStatus.positionFormattedText
                .ifBlank { sessionStatus.progressBarText }
            MomentItem(sessionItem, currentPositionMin, isViewFromToday)
        }
        return sessionItem
    }

    override fun reverseMap(viewModel: MomentItem): MomentParams {
        // Always throws; a MomentItem cannot be turned back into params.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
