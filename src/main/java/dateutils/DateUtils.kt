package dateutils

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus

/**
 * The first date on or after [from] that falls on [day].
 */
fun dateForDayOfWeek(from: LocalDate, day: DayOfWeek): LocalDate =
    from.plus(DatePeriod(days = (day.ordinal - from.dayOfWeek.ordinal + 7) % 7))
