/*
 * Analytics event recording an email submitted for sharing, with the share code sent alongside it.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent as BaseAnalyticsEvent

data class ShareEmailSubmitted(
    val email: String,
    val shareCode: String,
) : BaseAnalyticsEvent() {

    override fun eventName(): String = "Share Email Submitted"

    /**
     * Both properties are always sent exactly as given.
     */
    override fun buildProperties(): Map<String, String> = mutableMapOf(
        "email" to email,
        "share_code" to shareCode,
    )
}
