/*
 * Logs a view of retreat information, adding the chosen tab and the source screen to the shared
 * properties.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatEventInformation(
    val name: String,
    val tab: RetreatTab,
    val source: EventSource,
    val eventHash: String
) : LogEvent(), RetreatEvent {

    override fun buildProperties(): Map<String, Any> {
        // Map plus returns a new map, so if a key is in both maps, the tab or screen entry given
        // here replaces the base one.
        return baseRetreatProperties(name, eventHash) + mapOf(
            "tab" to tab.type,
            "screen" to source.type
        )
    }

    override fun eventName(): String {
        return "Event Information"
    }

    enum class RetreatTab(val type: String) {
        FAQ("faq"),
        ABOUT_RETREAT("about_retreat")
    }
}
