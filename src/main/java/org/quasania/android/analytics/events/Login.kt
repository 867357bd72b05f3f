/*
 * Reports a login as an analytics event whose only property is the email.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class Login(
    val email: String,
) : AnalyticsEvent() {
    override fun eventName(): String = "Login"

    override fun buildProperties(): Map<String, String> = mapOf("email" to email)
}
