/*
 * Turns millisecond durations into short text, clock readings or spoken phrases; the first two
 * work on whole seconds, so sub-second remainders are dropped.
 */
package app.mapping6

import java.util.Formatter
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Formats playback durations, e.g.
 *    0:27 -> 27s
 *    1:30 -> 1m 30s
 *   35:30 -> 35m 30s
 */
class DurationFormatter {

    /**
     * Shows at most two units: when hours are present, seconds are dropped, so 3725000 ms gives 1h
     * 2m. A lone whole unit keeps a trailing space, as with 1h or 2m. Under one second the result
     * is empty, which becomes 1s left when isLeft is set.
     */
    fun formatDuration(ms: Long, isLeft: Boolean = false): String {
        val time = TimeUnit.MILLISECONDS.toSeconds(ms)
        val seconds = time % 60
        val minute = time / 60 % 60
        val hour = time / 3600
        var duration = ""
        if (hour > 0) {
            val minuteSuffix = "${minute}m"
            duration = if (minute > 0) "${hour}h $minuteSuffix" else "${hour}h "
        } else if (minute > 0) {
            duration = if (seconds > 0) "${minute}m ${seconds}s" else "${minute}m "
        } else if (seconds > 0) {
            duration = "${seconds}s"
        }

        return if (isLeft && duration.isNotEmpty()) "$duration left"
        else if (isLeft) "1s left"
        else duration
    }

    /**
     * Zero-pads every part and adds hours only when they are non-zero, so 65000 ms gives 01:05 and
     * 3725000 ms gives 01:02:05.
     */
    fun formatClock(ms: Long): String {
        val time = TimeUnit.MILLISECONDS.toSeconds(ms)
        val seconds = time % 60
        val minute = time / 60 % 60
        val hour = time / 3600

        val formatter = Formatter(StringBuilder(), Locale.getDefault())
        return if (hour > 0) {
            formatter.format(
                "%s:%s:%s",
                hour.toString().padStart(2, '0'),
                minute.toString().padStart(2, '0'),
                seconds.toString().padStart(2, '0'),
            ).toString()
        } else {
            formatter.format(
                "%s:%s",
                minute.toString().padStart(2, '0'),
                seconds.toString().padStart(2, '0'),
            ).toString()
        }
    }

    /**
     * Reads formatDuration tokens aloud. 1h, 1m and 1s become singular words; other tokens ending
     * in h, m or s lose that letter and gain the plural unit; the rest pass through unchanged. So
     * 1m 30s left reads as 1 minute 30 seconds left, and trailing spaces are trimmed.
     */
    fun toSpokenDuration(formattedString: String): String {

        val textToSpeak = StringBuilder()
        val words = formattedString.split(" ")

        words.forEach {
            if (it == "1h") {
                textToSpeak.append("1 hour ")
            } else if (it == "1m") {
                textToSpeak.append("1 minute ")
            } else if (it == "1s") {
                textToSpeak.append("1 second ")
            } else if (it.endsWith("h", ignoreCase = true)) {
                textToSpeak.append(it.replace("h", "").replace("H", ""))
                textToSpeak.append(" hours ")
            } else if (it.endsWith("m", ignoreCase = true)) {
                textToSpeak.append(it.replace("m", "").replace("M", ""))
                textToSpeak.append(" minutes ")
            } else if (it.endsWith("s", ignoreCase = true)) {
                textToSpeak.append(it.replace("s", "").replace("S", ""))
                textToSpeak.append(" seconds ")
            } else {
                textToSpeak.append(it)
                textToSpeak.append(" ")
            }
        }

        return textToSpeak.toString().trim()
    }
}
