/*
 * Supplies a fixed start instant for daily activity tracking through the AccountApi value
 * property. The text is parsed once per instance, at construction, and every read returns that
 * same instant.
 */
package app.calendar2

import kotlinx.datetime.Instant as Timestamp
import app.time.TimestampParser
import app.util.optional.AccountApi

public class DailyActivityTrackingStartDate : AccountApi {
    private val startDate: Timestamp = TimestampParser.parse(Timestamp, "2026-03-11")
    override val value: Timestamp
        get() = startDate

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyActivityTrackingStartDate) return false

        // Equality and hashing depend only on the parsed instant.
        if (startDate != other.startDate) return false

        return true
    }

    override fun hashCode(): Int {
        return startDate.hashCode()
    }

    override fun toString(): String {
        return "DailyActivityTrackingStartDateInjectablePrimitive(value=$startDate)"
    }
}
