/*
 * Analytics event for one event type; the given name is appended to a fixed prefix.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class MediaContentStartName(
    val name: String
) : LogEvent() {

    override fun eventType() = listOf(EventType.BRAZE)

    override fun eventName() = "Media Content Start $name"
}
