/*
 * Reports that sign-in began, sending the source screen's string as the only property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class LoginBegin(
    val screen: SignInScreenSource,
) : AnalyticsEvent() {
    override fun eventName(): String = "Login Begin"

    override fun buildProperties(): Map<String, String> = mapOf("screen" to screen.screen)
}
