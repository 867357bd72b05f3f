/*
 * Analytics event recording how the quotes invitation modal was closed, sending the pressed
 * button's string value under the "button" key.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class QuotesInvitationModalDismiss(
    private val buttonType: ButtonType,
) : AnalyticsEvent() {
    override fun eventName(): String = "Quotes Invitation Modal Dismiss"

    override fun buildProperties(): Map<String, Any> {
        return mapOf("button" to buttonType.value)
    }

    /**
     * The string in each constant is what gets sent, not the constant's name.
     */
    enum class ButtonType(val value: String) {
        TurnOnQuotes("turn_on_quotes"),
        X("x")
    }
}
