/*
 * Reports a change to interlude settings, either an on/off toggle or a duration choice, as an
 * analytics event, and also supplies user attributes. buildProperties sends the current and
 * previous on/off state, the duration and the auto-play state, adding the previous duration and
 * the default flag only when they are given. userAttributes picks its keys by context, so general
 * and reflection settings are stored under separate attributes.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.InterludeAnalyticsContext

data class NorvoNexUpdated(
    val interludeContext: InterludeAnalyticsContext,
    val action: Action,
    val openedFrom: OpenedFrom,
    val isInterludeEnabled: Boolean,
    val wasInterludeEnabled: Boolean,
    val interludeDurationSeconds: Int,
    val isAutoPlayEnabled: Boolean,
    val previousInterludeDurationSeconds: Int? = null,
    val isDefaultValue: Boolean? = null,
) : AnalyticsEvent(), ComposerHolder {
    /**
     * Each value is the exact string sent under the action property.
     */
    enum class Action(
        val value: String,
    ) {
        Toggle("toggle"),
        DurationSelect("duration_select"),
    }

    enum class OpenedFrom(
        val value: String,
    ) {
        GeneralSettings("general_settings"),
        ReflectionSettings("reflection_settings"),
    }

    override fun eventName(): String = "Interlude Settings Updated"

    override fun buildProperties(): Map<String, Any> =
        buildMap {
            put("interlude_context", interludeContext.value)
            put("action", action.value)
            put("opened_from", openedFrom.value)
            put("interlude_state", isInterludeEnabled.toOnOff())
            put("previous_interlude_state", wasInterludeEnabled.toOnOff())
            put("interlude_duration_seconds", interludeDurationSeconds)
            put("auto_play_state", isAutoPlayEnabled.toOnOff())
            // Null optional values are left out rather than sent, since the map cannot hold null
            // values.
            previousInterludeDurationSeconds?.let { put("previous_interlude_duration_seconds", it) }
            isDefaultValue?.let { put("is_default_value", it) }
        }

    override fun userAttributes(): Map<String, Any> {
        // The when has no else branch, so adding a context value stops compilation until a branch
        // is added here.
        return when (interludeContext) {
            InterludeAnalyticsContext.General -> {
                mapOf(
                    AnalyticsUserAttributeKey.InterludeGeneralState.key to isInterludeEnabled.toOnOff(),
                    AnalyticsUserAttributeKey.InterludeGeneralDurationSeconds.key to interludeDurationSeconds,
                )
            }

            InterludeAnalyticsContext.Reflections -> {
                mapOf(
                    AnalyticsUserAttributeKey.InterludeReflectionsState.key to isInterludeEnabled.toOnOff(),
                    AnalyticsUserAttributeKey.InterludeReflectionsDurationSeconds.key to interludeDurationSeconds,
                )
            }
        }
    }

    /**
     * Booleans are sent as strings in both properties and attributes; for example, true becomes
     * "on" and false becomes "off".
     */
    private fun Boolean.toOnOff(): String = if (this) "on" else "off"
}
