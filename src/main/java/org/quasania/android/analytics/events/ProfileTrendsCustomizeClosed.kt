/*
 * Reports the dismissal of the Profile Trends customize sheet, both as an analytics event and as a
 * user-attribute update. The caller passes in the current flags and, for each one, a flag saying
 * whether it changed. buildProperties flattens these into one map with string keys, reading the
 * four section flags from the SectionVisibility. userAttributes hands that same SectionVisibility
 * to its own toUserAttributes conversion. The instance holds only its constructor values and
 * neither method changes them, so the two can be called in any order.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributes
import app.checkout.SectionVisibility

/**
 * Fires when the Profile Trends customize sheet is dismissed.
 * Reports the current visibility flags together with whether each of them changed.
 */
data class ProfileTrendsCustomizeClosed(
    val isEphemeralTextVisible: Boolean,
    val isEphemeralTextVisibleChanged: Boolean,
    val profileTrendsUserProperties: SectionVisibility,
    val isTotalsVisibleChanged: Boolean,
    val isThisWeekVisibleChanged: Boolean,
    val isTeachersVisibleChanged: Boolean,
    val isSectionsVisibleChanged: Boolean,
    val isEmptyState: Boolean,
    val isEmptyStateChanged: Boolean,
) : AnalyticsEvent(), UserAttributes {
    override fun eventName(): String = EVENT_NAME

    /**
     * Each visibility value sits next to its _changed counterpart. The variant and close type are
     * constants, so every instance reports a dismiss of the profile_trends variant. All fourteen
     * keys are distinct, so mapOf keeps every entry; a repeated key would silently keep only the
     * last value.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            PARAM_VARIANT to PROFILE_VARIANT,
            PARAM_CLOSE_TYPE to CLOSE_TYPE_DISMISS,
            PARAM_EPHEMERAL_TEXT_VISIBLE to isEphemeralTextVisible,
            PARAM_EPHEMERAL_TEXT_VISIBLE_CHANGED to isEphemeralTextVisibleChanged,
            PARAM_TOTALS_VISIBLE to profileTrendsUserProperties.totalsVisible,
            PARAM_TOTALS_VISIBLE_CHANGED to isTotalsVisibleChanged,
            PARAM_THIS_WEEK_VISIBLE to profileTrendsUserProperties.thisWeekVisible,
            PARAM_THIS_WEEK_VISIBLE_CHANGED to isThisWeekVisibleChanged,
            PARAM_TEACHERS_VISIBLE to profileTrendsUserProperties.teachersVisible,
            PARAM_TEACHERS_VISIBLE_CHANGED to isTeachersVisibleChanged,
            PARAM_SECTIONS_VISIBLE to profileTrendsUserProperties.sectionsVisible,
            PARAM_SECTIONS_VISIBLE_CHANGED to isSectionsVisibleChanged,
            PARAM_IS_EMPTY_STATE to isEmptyState,
            PARAM_IS_EMPTY_STATE_CHANGED to isEmptyStateChanged,
        )

    /**
     * Only the section flags feed the attributes; the ephemeral-text and empty-state values travel
     * as event properties alone.
     */
    override fun userAttributes(): Map<String, Any> = profileTrendsUserProperties.toUserAttributes()

    /**
     * The string values are what gets reported, so renaming a constant has no effect on the data
     * but changing its value changes the key. The shared flag keys, such as "totals_visible",
     * match those used by the opened events.
     */
    companion object {
        private const val EVENT_NAME = "Profile Trends Customize Closed"
        private const val PROFILE_VARIANT = "profile_trends"
        private const val CLOSE_TYPE_DISMISS = "dismiss"
        private const val PARAM_VARIANT = "variant"
        private const val PARAM_CLOSE_TYPE = "close_type"
        private const val PARAM_EPHEMERAL_TEXT_VISIBLE = "ephemeral_text_visible"
        private const val PARAM_EPHEMERAL_TEXT_VISIBLE_CHANGED = "ephemeral_text_visible_changed"
        private const val PARAM_TOTALS_VISIBLE = "totals_visible"
        private const val PARAM_TOTALS_VISIBLE_CHANGED = "totals_visible_changed"
        private const val PARAM_THIS_WEEK_VISIBLE = "this_week_visible"
        private const val PARAM_THIS_WEEK_VISIBLE_CHANGED = "this_week_visible_changed"
        private const val PARAM_TEACHERS_VISIBLE = "teachers_visible"
        private const val PARAM_TEACHERS_VISIBLE_CHANGED = "teachers_visible_changed"
        private const val PARAM_SECTIONS_VISIBLE = "sections_visible"
        private const val PARAM_SECTIONS_VISIBLE_CHANGED = "sections_visible_changed"
        private const val PARAM_IS_EMPTY_STATE = "is_empty_state"
        private const val PARAM_IS_EMPTY_STATE_CHANGED = "is_empty_state_changed"
    }
}
