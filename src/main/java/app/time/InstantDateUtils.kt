package app.time

import app.week.WeekRange
import clock.currentDate
import datemath.minusUnits
import datemath.plusUnits
import datetime.DateUnit
import datetime.Zone
import datetime.daysUntil
import systemzone.currentZone
import timeconversion.startOfDay
import timeconversion.toDateTime
import weekday.dayNumber

/**
 * Mixes zones: toLocalDate uses Zone.fixed, while the today checks use the current system zone.
 * Near midnight they can disagree on the date.
 */
class InstantDateUtils {
    fun toLocalDate(instant: chrono.Timestamp): datetime.Timestamp =
        toDateTime(Zone.fixed, instant).date

    fun daysBetween(startInstant: chrono.Timestamp, endInstant: chrono.Timestamp): Int =
        daysUntil(toLocalDate(startInstant), toLocalDate(endInstant))

    fun isBeforeToday(instant: chrono.Timestamp): Boolean {
        // Compares against the start of today in the current zone, so any instant earlier today is
        // not "before today".
        val todayStart = startOfDay(currentDate(currentZone()), currentZone())
        return instant.compareTo(todayStart) < 0
    }

    fun isToday(instant: chrono.Timestamp): Boolean =
        toDateTime(currentZone(), instant).date == currentDate(currentZone())

    fun isTodayOrFuture(instant: chrono.Timestamp): Boolean =
        currentDate(currentZone()) <= toLocalDate(instant)

    // Week starting on the first day of the current week, moved by weekOffset weeks.
    fun getWeekRange(weekOffset: Int): WeekRange {
        val today = currentDate(currentZone())
        // Subtracts dayNumber minus one days to reach the week's first day; if dayNumber gives 3,
        // today minus 2 days.
        val weekStartThisWeek = minusUnits(today, dayNumber(today.dayOfWeek) - 1, DateUnit.DAY)
        // A negative weekOffset moves to earlier weeks; for example, -1 gives last week.
        val monday = plusUnits(weekStartThisWeek, weekOffset, DateUnit.WEEK)
        val nextMonday = plusUnits(monday, 1, DateUnit.WEEK)
        // The end is the start of the following week, so the range is half-open.
        return WeekRange(
            startInstant = startOfDay(monday, currentZone()),
            endInstant = startOfDay(nextMonday, currentZone()),
            startDate = monday
        )
    }
}
