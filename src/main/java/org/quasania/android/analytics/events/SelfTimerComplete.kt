/*
 * Logs a finished self timer, sending the duration as an Int and the source unchanged, so the map
 * is typed Any.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class SelfTimerComplete(
    val duration: Int,
    val source: String

) : LogEvent() {

    override fun eventName(): String = "Self Timer Complete"

    override fun buildProperties(): Map<String, Any> = mapOf(
        "duration" to duration,
        "source" to source
    )
}
