/*
 * Describes a prompt interaction as an analytics event whose name and properties come from the ids
 * of its type and action enums, with optional value and onboarding style. For intro-course
 * completion types it widens the destinations, and for some type and action pairs it also produces
 * user attributes through the implemented interface.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as AnalyticsUserAttributes
import org.quasania.android.analytics.model.OnboardStyle

data class Prompt(
    val type: Type,
    val action: Action,
    val value: String? = null,
    val onboardingStyle: OnboardStyle? = null,
) : AnalyticsEvent(),
    AnalyticsUserAttributes {
    enum class Type(
        val id: String,
    ) {
        NOTIFICATION("Notification"),
        NOTIFICATION_TRIGERRED("Notification Triggered"),
        EXPERIENCE("Experience"),
        PROMPT_EXPERIENCE("Prompt Experience"),
        IC_DAY_COMPLETE("Intro Course Day Complete"),
        IC_PART_COMPLETE("Intro Course Part Complete"),
    }

    enum class Action(
        val id: String,
    ) {
        DISPLAY("display"),
        CLOSE("close"),
        APPROVE("approve"),
        AUTHORIZED("authorized"),
        ANSWER("answer"),
        DONT_SHOW_AGAIN("don't show again"),
        DISMISS("dismiss"),
    }

    /**
     * The name comes from the type id, so EXPERIENCE gives "Prompt Experience".
     */
    override fun eventName() = "Prompt ${type.id}"

    override fun buildProperties() =
        hashMapOf<String, Any>(
            "name" to type.id,
            "action" to action.id,
        ).apply {
            // Value and style are added only when non-null, so a missing value leaves the key
            // absent instead of storing null in the map of non-null Any.
            value?.let { put("value", value) }
            onboardingStyle?.let { put("onboard_style", onboardingStyle.id) }
        }

    override fun eventType(): List<AnalyticsDestination> =
        when {
            // Enum constants are singletons, so identity comparison matches the intended types;
            // every other type keeps the base destinations.
            type === Type.IC_DAY_COMPLETE || type === Type.IC_PART_COMPLETE ->
                listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

            else -> super.eventType()
        }

    /**
     * Pairs that are not listed return null, so NOTIFICATION with DISMISS sets no attribute.
     */
    override fun userAttributes(): Map<String, Any>? =
        when {
            type === Type.NOTIFICATION && action === Action.APPROVE -> mapOf("daily_reminder_set" to true)
            type === Type.NOTIFICATION && action === Action.CLOSE -> mapOf("daily_reminder_set" to false)
            // A null value becomes an empty string, because the map values must be non-null.
            type === Type.EXPERIENCE && action === Action.ANSWER -> mapOf("experience" to (value ?: ""))
            type === Type.PROMPT_EXPERIENCE && action === Action.ANSWER -> mapOf("experience" to (value ?: ""))
            else -> null
        }
}
