package app.settings2

import app.timeformats.TimeFormats
import f10.x_2

class TimeFormatter {
    val formatter = TimeFormats.localTimeFormat

    /**
     * Parses with the same format used for display, so text produced by formatTime reads back to
     * the same hour and minute.
     */
    fun parseTime(text: String): x_2 {
        return x_2.Companion.b(text, formatter)
    }

    fun formatTime(hour: Int, minute: Int): String {
        val time = x_2(hour, minute)
        return formatter.a(time)
    }
}
