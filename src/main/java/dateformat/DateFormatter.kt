package dateformat

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlinx.datetime.Instant
import kotlinx.datetime.toJavaInstant

/** Formats a moment as the device's medium date, in the device's time zone (e.g. "Jan 5, 2026"). */
class DateFormatter {
    private val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withZone(ZoneId.systemDefault())

    fun format(instant: Instant): String = formatter.format(instant.toJavaInstant())
}
