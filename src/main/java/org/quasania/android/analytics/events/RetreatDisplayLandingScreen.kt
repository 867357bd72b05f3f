/*
 * Logs that a retreat landing screen was shown, merging the shared retreat properties for name and
 * hash with the button message and the screen passed as source.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.base.RetreatEvent

data class RetreatDisplayLandingScreen(
    val name: String,
    val buttonMessage: RetreatLandingButtonMessage,
    val source: String,
    val eventHash: String
) : LogEvent(), RetreatEvent {
    override fun eventName() = "Event Display Landing Screen"

    override fun buildProperties(): Map<String, Any?> {
        // With Kotlin's map plus, button_message or screen replaces any key of the same name in
        // the base retreat properties.
        return baseRetreatProperties(name, eventHash) +
            mapOf(
                "button_message" to buttonMessage.action,
                "screen" to source
            )
    }

    enum class RetreatLandingButtonMessage(val action: String) {
        RESERVE_YOUR_SPOT("reserve_your_spot"),
        RETREAT_COUNTDOWN("retreat_countdown"),
        SHARE_WITH_A_FRIEND("share_with_a_friend"),
        JOIN_RETREAT("join_retreat"),
        RESUME_RETREAT("resume_retreat")
    }

}
