/*
 * A single stateless "af_share" event sent only to AppsFlyer. As a share log, it adds no share
 * properties of its own.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.ShareEvent as ShareEventLog

data object BasicShareEvent : AnalyticsEvent(), ShareEventLog {
    override fun eventName(): String {
        return "af_share"
    }

    override fun eventType(): List<AnalyticsDestination> {
        return listOf(AnalyticsDestination.AppsFlyer)
    }

    /**
     * The map is empty because nothing here tells one share apart from another.
     */
    override fun shareEventProperties(): Map<String, Any> {
        return emptyMap()
    }
}
