/*
 * Stateless event for viewing profile history whose only property, tab_source, is always profile.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data object ProfileHistoryViewed : AnalyticsEvent() {
    override fun eventName(): String = "Profile History Viewed"

    override fun buildProperties(): Map<String, Any> = mapOf("tab_source" to "profile")
}
