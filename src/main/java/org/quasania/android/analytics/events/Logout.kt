/*
 * Singleton analytics event that only overrides its name, "Logout".
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

object Logout : AnalyticsEvent() {
    override fun eventName(): String = "Logout"
}
