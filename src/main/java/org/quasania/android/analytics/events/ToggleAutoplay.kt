/*
 * Reports an autoplay toggle for a given player type as an analytics event.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class ToggleAutoplay(val isEnabled: Boolean, val playerType: PlayerType) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Toggle Autoplay"
    }

    override fun buildProperties(): EventProperties {
        // The flag is sent as the string on or off, not as a boolean.
        return mapOf(
            "value" to if (isEnabled) "on" else "off",
            "player_type" to playerType.value
        )
    }
}
