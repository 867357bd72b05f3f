package durations

/**
 * Formats times within a playback of [totalMillis]: minutes and seconds (09:59), with hours in front
 * (01:02:03) when the whole playback lasts an hour or more, so that every time of one playback has
 * the same shape.
 */
class DurationFormatter(private val totalMillis: Long) {

    /** [millis] as [HH:]MM:SS; with [useShorthandHours] the hours are not zero-padded (1:02:03). */
    fun format(millis: Long, useShorthandHours: Boolean): String {
        val totalSeconds = millis.coerceAtLeast(0L) / 1000
        val hours = totalSeconds / 3600
        val minutes = totalSeconds % 3600 / 60
        val seconds = totalSeconds % 60
        return when {
            totalMillis < HOUR_MILLIS -> "%02d:%02d".format(minutes + hours * 60, seconds)
            useShorthandHours -> "%d:%02d:%02d".format(hours, minutes, seconds)
            else -> "%02d:%02d:%02d".format(hours, minutes, seconds)
        }
    }

    private companion object {
        const val HOUR_MILLIS = 3_600_000L
    }
}
