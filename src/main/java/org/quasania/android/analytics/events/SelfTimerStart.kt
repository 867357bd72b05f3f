package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.domain.timer.IntervalTime

data class SelfTimerStart(
    val interval: IntervalTime,
    val source: String

) : LogEvent() {

    override fun eventName(): String = "Self Timer Start"

    override fun buildProperties(): Map<String, Any> {
        // Chime interval is sent as a string of minutes, so Halfway becomes "0.5" rather than a
        // minute count; None is "0".
        val intervalTime = when (interval) {
            IntervalTime.None -> "0"
            IntervalTime.EveryMinute -> "1"
            IntervalTime.EveryTwoMinutes -> "2"
            IntervalTime.EveryFiveMinutes -> "5"
            IntervalTime.EveryTenMinutes -> "10"
            IntervalTime.Halfway -> "0.5"
            else -> ""
        }

        return mapOf(
            "intervalChime" to intervalTime,
            "source" to source
        )
    }
}
