/*
 * Analytics event for a change to quotes settings, reporting the old and new values, which parts
 * changed, and whether quotes end up enabled.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class QuotesSettingsUpdate(
    private val from: String,
    private val to: String,
    private val isTimeChanged: Boolean,
    private val isQuoteStateChanged: Boolean,
    private val isQuoteEnabled: Boolean,
) : AnalyticsEvent() {
    override fun eventName(): String = "Quotes Settings Update"

    override fun buildProperties(): Map<String, Any> {
        // The from and to values are sent unchanged, the enabled flag goes through
        // isEnabledProperty, and both change flags stay raw Booleans.
        return mapOf(
            "quote_state" to isEnabledProperty(isQuoteEnabled),
            "from" to from,
            "to" to to,
            "time_change" to isTimeChanged,
            "quote_state_change" to isQuoteStateChanged,
        )
    }
}
