/*
 * Reports a filter or sort button press from the My Library screen as an analytics event.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class MyLibraryButtonPress(
    val type: Type,
    val button: String
) : AnalyticsEvent() {

    override fun buildProperties(): EventProperties {
        return mapOf(
            "screen" to "My Library",
            "type" to type.value,
            "button" to button
        )
    }

    override fun eventName(): String {
        return "Button Press"
    }

    /**
     * Each constant's value string is what gets sent as the type property.
     */
    enum class Type(val value: String) {
        FILTER("filter"),
        SORT("sort")
    }
}
