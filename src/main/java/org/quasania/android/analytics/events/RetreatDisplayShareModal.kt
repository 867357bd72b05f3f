/*
 * Logs that the retreat share modal was shown; its properties are only the shared retreat ones
 * built from name and event hash.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatDisplayShareModal(
    val eventPrompt: RetreatEventPrompt,
    val name: String,
    val eventHash: String
) : LogEvent(), RetreatEvent {
    override fun eventName() = "Event Display Share Modal"

    override fun buildProperties(): Map<String, Any?> {
        return baseRetreatProperties(name, eventHash)
    }

    /**
     * The single SHARE value carries the same text that eventName returns.
     */
    enum class RetreatEventPrompt(val event: String) {
        SHARE("Event Display Share Modal")
    }
}
