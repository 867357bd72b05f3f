/*
 * Converts between nullable epoch milliseconds and nullable instants. Every extra name delegates
 * to toInstant or fromInstant, so each direction has a single implementation. For example, 1500
 * becomes the instant 1.5 s after the epoch and maps back to 1500. Null input gives null output.
 */
package converter

import kotlinx.datetime.Instant

/**
 * Room's conversion between stored epoch milliseconds and instants; a null column stays null.
 */
object InstantConverter {
    @JvmStatic
    fun toInstant(millis: Long?): Instant? = millis?.let(Instant::fromEpochMilliseconds)

    @JvmStatic
    fun toTimestamp(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun fromTimestamp(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun fromMillis(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun fromEpochMillis(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun fromLong(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun toNotificationDate(millis: Long?): Instant? = toInstant(millis)

    @JvmStatic
    fun fromInstant(instant: Instant?): Long? = instant?.toEpochMilliseconds()

    @JvmStatic
    fun toMillis(instant: Instant?): Long? = fromInstant(instant)

    @JvmStatic
    fun toEpochMillisOrNull(instant: Instant?): Long? = fromInstant(instant)

    /**
     * Unlike the other converters this one takes a non-null instant, so callers must handle null
     * before calling it.
     */
    @JvmStatic
    fun toEpochMillis(instant: Instant): Long = instant.toEpochMilliseconds()
}
