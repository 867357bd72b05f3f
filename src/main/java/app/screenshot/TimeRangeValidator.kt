/*
 * Parses two US "h:mm a" times and reports whether the start is strictly earlier; parse failures
 * are logged and give false.
 */
package app.screenshot

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object TimeRangeValidator {
    fun isStartBeforeEnd(startTimeFormatted: String, endTimeFormatted: String): Boolean {
        val format = SimpleDateFormat("h:mm a", Locale.US)
        return try {
            val startDate: Date? = format.parse(startTimeFormatted)
            val endDate: Date? = format.parse(endTimeFormatted)
            // Equal times give false, and "12:00 AM" counts as midnight, before "1:00 AM".
            startDate != null && startDate.before(endDate)
        } catch (e: Exception) {
            timber.log.Timber.e(e)
            false
        }
    }
}
