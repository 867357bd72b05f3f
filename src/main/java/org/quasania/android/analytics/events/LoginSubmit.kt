/*
 * Analytics event for a submitted sign-in; credential_type is always "email" and private always
 * false, even when source is Google, while the email itself goes out as credential.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class LoginSubmit(
    val email: String,
    val source: LoginSource,
    val screen: SignInScreenSource
) : AnalyticsEvent() {
    override fun eventName(): String = "Login Submit"

    override fun buildProperties(): Map<String, Any?> =
        mapOf(
            "method" to source.id,
            "credential_type" to "email",
            "credential" to email,
            "private" to false,
            "screen" to screen.screen
        )
}
