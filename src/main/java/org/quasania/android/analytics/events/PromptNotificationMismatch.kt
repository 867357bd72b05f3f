/*
 * Reports a notification mismatch prompt, with the action taken and the enabled notification
 * sources joined into one text property.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class PromptNotificationMismatch(
    val action: PromptAction,
    val isMomentEnabled: Boolean,
    val isReminderEnabled: Boolean,
    val isQuoteEnabled: Boolean,
) : AnalyticsEvent() {
    override fun eventName() = "Prompt Notification Mismatch"

    enum class PromptAction(
        val action: Int,
    ) {
        DISPLAY(0),
        SETTINGS(1),
        DISMISS(2),
    }

    override fun buildProperties(): Map<String, Any> {
        val act =
            when (action) {
                PromptAction.DISPLAY -> "display"
                PromptAction.SETTINGS -> "settings"
                else -> "dismiss"
            }
        var source = mutableListOf<String>()
        if (isMomentEnabled) source += "Moment"
        if (isReminderEnabled) source += "Reminder"
        if (isQuoteEnabled) source += "Quote"

        // The list joins with ", ", so all three flags give "Moment, Reminder, Quote" and none
        // gives "".
        return mapOf("action" to act, "source" to source.joinToString())
    }
}
