/*
 * Reports how the user closed a quote, sending the chosen type's string as dismiss_type.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

class QuoteDismiss(
    private val type: Type
) : AnalyticsEvent() {
    /**
     * The value string is what is sent, so Back goes out as back_button.
     */
    enum class Type(val value: String) {
        LinkedContent("linked_content"),
        X("x"),
        Back("back_button")
    }

    override fun buildProperties(): Map<String, Any?> {
        return mapOf("dismiss_type" to type.value)
    }

    override fun eventName() = "Quote Dismiss"
}
