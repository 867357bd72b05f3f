/*
 * Records which experiment variant a user got. The id is part of the event name, so each
 * experiment logs under its own name, and the variant and user type are sent as properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

data class Experiment(
    val id: String,
    val variant: String,
    val userType: UserType,
) : AnalyticsEvent() {
    override fun eventName(): String = "Experiment $id"

    /**
     * Replaces the base destination list with exactly these three.
     */
    override fun eventType(): List<AnalyticsDestination> = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )

    override fun buildProperties(): Map<String, String> =
        mapOf(
            "variant" to variant,
            "user_type" to userType.value,
        )

    enum class UserType(val value: String) {
        New("new"),
        Existing("existing")
    }
}
