package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

/**
 * Singleton analytics event that only overrides its name, "Login Resend PIN Request".
 */
object LoginResendPINRequest : AnalyticsEvent() {
    override fun eventName(): String = "Login Resend PIN Request"
}
