package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

/**
 * Analytics event for app installation.
 */
object Install : AnalyticsEvent() {
    /**
     * Singleton event with no properties; only the name is sent.
     */
    override fun eventName(): String = "Install"
}
