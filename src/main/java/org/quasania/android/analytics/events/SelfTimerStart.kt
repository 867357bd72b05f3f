package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.domain.timer.IntervalTime

data class SelfTimerStart(
    val interval: IntervalTime,
    val source: String

) : LogEvent() {

    override fun eventName(): String = "Self Timer Start"

    override fun buildProperties(): Map<String, Any> {
        // Chime interval is sent as a string of minutes, so HALFWAY becomes "0.5" rather than a
        // minute count; NONE is "0".
        val intervalTime = when (interval) {
            IntervalTime.NONE -> "0"
            IntervalTime.EVERY_MINUTE -> "1"
            IntervalTime.EVERY_TWO_MINUTES -> "2"
            IntervalTime.EVERY_FIVE_MINUTES -> "5"
            IntervalTime.EVERY_TEN_MINUTES -> "10"
            IntervalTime.HALFWAY -> "0.5"
            else -> ""
        }

        return mapOf(
            "intervalChime" to intervalTime,
            "source" to source
        )
    }
}
