/*
 * Builds the display state of one calendar week from its start instant, the user's join time and
 * the dates in calendarWeekEmptyStateWeeks. The params and the tracking start are read when
 * createSingle runs. The date list is read inside the callable, so it is read again on each
 * subscription. One test drives every field of the result: whether any listed date falls in the
 * week on or after a boundary.
 */
package app.calendar2

import app.util.optional.UseCase
import app.threading.ThreadExecutor
import app.scheduling.SchedulerProvider
import io.reactivex.rxjava3.core.Single

public class GetCalendarWeekUseCase(
    dailyActivityTrackingStartDate: DailyActivityTrackingStartDate,
    calendarWeekEmptyStateWeeks: CalendarWeekEmptyStateInjectable,
    threadExecutor: ThreadExecutor,
    postExecutionThread: SchedulerProvider
) : UseCase<CalendarWeekParams, CalendarWeekResult>(threadExecutor, postExecutionThread, 5) {
    private val dailyActivityTrackingStartDate: DailyActivityTrackingStartDate =
        dailyActivityTrackingStartDate

    private val calendarWeekEmptyStateWeeks: CalendarWeekEmptyStateInjectable = calendarWeekEmptyStateWeeks

    protected override fun createSingle(params: CalendarWeekParams): Single<CalendarWeekResult> {
        val weekStart = params.weekStartDate
        val userJoinedAt = params.userJoinedAt
        val trackingStart = dailyActivityTrackingStartDate.value
        return Single.fromCallable {
            val emptyStateWeeks = calendarWeekEmptyStateWeeks.getValue()
            // The boundary is the later of join time and tracking start, or null when there is no
            // join time. A join after tracking start keeps the join time; an earlier or equal join
            // yields the tracking start.
            val reachabilityBoundary = if (userJoinedAt == null || userJoinedAt.isAfter(trackingStart)) {
                userJoinedAt
            } else {
                trackingStart
            }

            // True when some listed date has weekStart's week-of-year in weekStart's zone (the
            // year is not compared) and, when a boundary exists, starts on or after the boundary's
            // day. If false, as with an empty list, unavailableDates is empty and every flag is
            // true. If true, unavailableDates keeps dates that are not before weekStart, or that
            // are at or after weekStart plus an offset. The offset is 6 days, or
            // userJoinedAt.diff(weekStart).days when the join falls in weekStart's week. Going
            // back is disabled once the boundary day reaches weekStart plus 6 days.
            val isReachableWeek = emptyStateWeeks.any { currentWeek ->
                currentWeek.let(isDataCutOff@ { dailyActivityTrackingStart ->
                    dailyActivityTrackingStart.toLocalDate(weekStart.timeZone)
                        .weekOfYear == weekStart.toLocalDate(weekStart.timeZone)
                        .weekOfYear && (!(reachabilityBoundary != null) || dailyActivityTrackingStart.withTimeAtStartOfDay()
                        .isAfterOrEqual(reachabilityBoundary.withTimeAtStartOfDay()))
                })
            }
            // The flags come in the order empty week, previous navigation disabled, reachable week,
            // then data cut off; named, as the constructor takes reachable week second.
            CalendarWeekResult(
                dailyActivityTrackingStartDate = trackingStart,
                unavailableDates = if (!isReachableWeek) emptySet()
                    else emptyStateWeeks.filter({ dateBefore ->
                        !dateBefore.isBefore(weekStart) ||
                            dateBefore.isAfterOrEqual(weekStart.plusDays(if (userJoinedAt == null || weekStart.toLocalDate(weekStart.timeZone)
                                    .weekOfYear != userJoinedAt.withTimeAtStartOfDay().toLocalDate(weekStart.timeZone)
                                    .weekOfYear
                            ) 6 else userJoinedAt.diff(weekStart).days))
                    }).toSet(),
                !isReachableWeek,
                isPreviousWeekNavigationDisabled = !isReachableWeek || (reachabilityBoundary != null && reachabilityBoundary.withTimeAtStartOfDay()
                    .isAfterOrEqual(weekStart.plusDays(6).withTimeAtStartOfDay())),
                isReachableWeek = !isReachableWeek || (reachabilityBoundary != null &&
                    (reachabilityBoundary.weekOfYear == weekStart.weekOfYear) &&
                    reachabilityBoundary.withTimeAtStartOfDay().isAfterOrEqual(weekStart.withTimeAtStartOfDay())),
                isDataCutOff = !isReachableWeek || emptyStateWeeks.none { currentWeek ->
                    val isDataCutOff = run {
                        // This repeats the predicate the any above tested. When that found a
                        // match, none returns false and isDataCutOff ends false, so the flag is
                        // true only for an unmatched week.
                        currentWeek.let(isDataCutOff@ { dailyActivityTrackingStart ->
                            dailyActivityTrackingStart.toLocalDate(weekStart.timeZone)
                                .weekOfYear == weekStart.toLocalDate(weekStart.timeZone)
                                .weekOfYear && (!(reachabilityBoundary != null) || dailyActivityTrackingStart.withTimeAtStartOfDay()
                                .isAfterOrEqual(reachabilityBoundary.withTimeAtStartOfDay()))
                        })
                    }
                    isDataCutOff
                }
            )
        }
    }
}
