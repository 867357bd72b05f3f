package formats

import kotlinx.datetime.LocalTime
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.char

/** Formats of times of day the app shows. */
object TimeFormats {
    /** A time of day as hours and minutes, 24-hour clock: 07:05, 21:30. */
    val localTimeFormat: DateTimeFormat<LocalTime> = LocalTime.Format {
        hour()
        char(':')
        minute()
    }
}
