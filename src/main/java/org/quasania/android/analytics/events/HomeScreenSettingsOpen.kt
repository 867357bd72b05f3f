/*
 * Singleton analytics event that overrides only the event name.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object HomeScreenSettingsOpen : AnalyticsEvent() {
    override fun eventName(): String = "Home Screen Settings Open"
}
