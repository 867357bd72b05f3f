package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

/**
 * Singleton analytics event that only overrides its name, "Login PIN Declined".
 */
object LoginPINDeclined : AnalyticsEvent() {
    override fun eventName(): String = "Login PIN Declined"
}
