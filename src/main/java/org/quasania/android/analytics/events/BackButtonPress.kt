/*
 * Reports a back-navigation tap as a "Button Press" event whose properties come from the given
 * ButtonPress.Type.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class BackButtonPress(
    val type: ButtonPress.Type,
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Button Press"
    }

    override fun buildProperties(): Map<String, String> {
        var properties = mapOf(
            "nav_screen" to type.screen,
            "button_name" to "backward_nav",
        )
        // A null hash or state leaves its key out entirely rather than sending a null value.
        type.hash?.let {
            properties = properties + mapOf("event_hash" to it)
        }
        type.state?.let {
            properties = properties + mapOf("state" to it)
        }
        return properties
    }
}
