/*
 * Records the answer to the survey shown when a retreat is dismissed, sending that answer's text
 * and the event hash.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class RetreatDismissSurveySubmit(
    val response: Response,
    val eventHash: String
) : LogEvent() {
    override fun eventName() = "Retreat Dismiss Survey Submit"

    override fun buildProperties(): Map<String, String> =
        mapOf(
            "response" to response.type,
            "event_hash" to eventHash
        )

    /**
     * Each constant's type text is what gets logged, not its enum name.
     */
    enum class Response(val type: String) {
        REMIND_ME_LATER("Remind me later"),
        NOT_INTERESTED("I'm not interested"),
        CANCEL("Cancel")
    }
}
