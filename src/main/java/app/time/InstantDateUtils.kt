/*
 * Reads the system clock, turns instants into calendar dates, compares them with today, and builds
 * a Monday-based week window as two instants plus the start date.
 */
package app.time

import app.week.WeekRange
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.daysUntil
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * Mixes zones: toLocalDate uses UTC, while the today checks use the current system zone.
 * Near midnight they can disagree on the date.
 */
class InstantDateUtils {
    fun now(): Instant = Clock.System.now()

    fun toLocalDate(instant: Instant): LocalDate =
        instant.toLocalDateTime(TimeZone.UTC).date

    /**
     * Counts calendar-date changes in UTC, not elapsed 24-hour periods. For example, 23:00 to
     * 01:00 on the next UTC day gives 1, and an end before the start gives a negative number.
     */
    fun daysBetween(startInstant: Instant, endInstant: Instant): Int =
        toLocalDate(startInstant).daysUntil(toLocalDate(endInstant))

    fun isBeforeToday(instant: Instant): Boolean {
        val todayStart = Clock.System.todayIn(TimeZone.currentSystemDefault()).atStartOfDayIn(TimeZone.currentSystemDefault())
        // The comparison is strict, so an instant exactly at local midnight today counts as today,
        // not as before it.
        return instant.compareTo(todayStart) < 0
    }

    fun isToday(instant: Instant): Boolean =
        instant.toLocalDateTime(TimeZone.currentSystemDefault()).date == Clock.System.todayIn(TimeZone.currentSystemDefault())

    fun isTodayOrFuture(instant: Instant): Boolean =
        Clock.System.todayIn(TimeZone.currentSystemDefault()) <= toLocalDate(instant)

    // Week starting on the first day of the current week, moved by weekOffset weeks.
    fun getWeekRange(weekOffset: Int): WeekRange {
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())
        // isoDayNumber runs from Monday 1 to Sunday 7, so a Thursday (4) steps back 3 days to
        // reach Monday.
        val weekStartThisWeek = today.minus(today.dayOfWeek.isoDayNumber - 1, DateTimeUnit.DAY)
        val monday = weekStartThisWeek.plus(weekOffset, DateTimeUnit.WEEK)
        val nextMonday = monday.plus(1, DateTimeUnit.WEEK)
        // The end is the start of the next Monday, so the range excludes its end. Across a
        // daylight-saving change the range can differ from 168 hours.
        return WeekRange(
            startInstant = monday.atStartOfDayIn(TimeZone.currentSystemDefault()),
            endInstant = nextMonday.atStartOfDayIn(TimeZone.currentSystemDefault()),
            weekStartDate = monday
        )
    }
}
