/*
 * Reports a search query reset as "Search Reset Query", with the reason's string value as its only
 * property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class SearchResetQuery(val reason: Reason) : AnalyticsEvent() {
    override fun eventName(): String = "Search Reset Query"
    override fun buildProperties(): Map<String, String> = mapOf("reason" to reason.value)
    enum class Reason(val value: String) { Display("display"), Manual("manual"), X("X") }
}
