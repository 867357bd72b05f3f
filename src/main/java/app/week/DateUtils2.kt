/*
 * Date-time helpers on kotlinx.datetime that work in the system default time zone: endOfDay
 * rebuilds an instant from its local date at 23:59:59.999999999, and formatInstant writes an
 * instant as an ISO date-time with that zone's offset at the instant; ISO formatters for LocalTime
 * and LocalDateTime are kept here too.
 */
package app.week

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.offsetAt
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

// Last nanosecond of this instant's day in the system time zone.
fun Instant.endOfDay(): Instant {
    // The zone is read on each call, so a change of system default applies to later calls.
    val currentZone = TimeZone.currentSystemDefault()
    val localDate = toLocalDateTime(currentZone).date
    return LocalDateTime(localDate, LocalTime(23, 59, 59, 999999999)).toInstant(currentZone)
}

val formatter: DateTimeFormat<LocalTime> = LocalTime.Formats.ISO
fun LocalTime.formatTime(): String {
    return format(formatter)
}

fun Instant.formatInstant(): String {
    val currentZone = TimeZone.currentSystemDefault()
    // The offset is looked up for this exact instant, so one zone can give +01:00 in winter and
    // +02:00 in summer.
    val offset = currentZone.offsetAt(this)
    return format(DateTimeComponents.Formats.ISO_DATE_TIME_OFFSET, offset)
}

/** The date-time format that analytics reports notification times in. */
object DateUtils2 {
    val formatter: DateTimeFormat<LocalDateTime> = LocalDateTime.Formats.ISO
}
