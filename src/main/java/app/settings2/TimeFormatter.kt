package app.settings2

import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.datetime.LocalTime
import kotlinx.datetime.toJavaLocalTime
import kotlinx.datetime.toKotlinLocalTime

class TimeFormatter {
    /** The times as the settings screens show them, e.g. "7:05 PM" (the reminder's format). */
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("h:mm a", Locale.US)

    /**
     * Parses with the same format used for display, so text produced by formatTime reads back to
     * the same hour and minute.
     */
    fun parseTime(text: String): LocalTime {
        return java.time.LocalTime.parse(text, formatter).toKotlinLocalTime()
    }

    fun formatTime(hour: Int, minute: Int): String {
        val time = LocalTime(hour, minute)
        return formatter.format(time.toJavaLocalTime())
    }
}
