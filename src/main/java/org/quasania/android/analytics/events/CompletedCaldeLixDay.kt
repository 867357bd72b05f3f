/*
 * Sends a Braze-only milestone event whose name includes the day number. For example, Fourteen
 * gives "Completed IC Day 14".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

data class CompletedCaldeLixDay(
    val day: Day,
) : AnalyticsEvent() {
    override fun eventName() = "Completed IC Day ${day.id}"

    override fun eventType() = listOf(
        AnalyticsDestination.Braze,
    )

    enum class Day(val id: Int) {
        Seven(7),
        Fourteen(14),
        TwentyOne(21),
        TwentyEight(28),
        ;

        companion object {
            /**
             * Returns null for any id other than 7, 14, 21 or 28, such as 10.
             */
            fun from(id: Int): Day? {
                return entries.find { day -> day.id == id }
            }
        }
    }
}
