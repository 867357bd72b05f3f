/*
 * Reports the opening of the Profile Trends screen, both as an analytics event and as a
 * user-attribute update. buildProperties sends the ephemeral-text flag, the four section flags
 * read from the SectionVisibility, and the empty-state flag. userAttributes passes that same
 * SectionVisibility to its toUserAttributes conversion.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributes
import app.checkout.SectionVisibility

/**
 * Fires when the Profile Trends screen is opened.
 * Reports the current visibility flags and whether the empty state is shown.
 */
data class ProfileTrendsOpened(
    val ephemeralTextVisible: Boolean,
    val profileTrendsUserProperties: SectionVisibility,
    val isEmptyState: Boolean,
) : AnalyticsEvent(), UserAttributes {
    override fun eventName(): String = EVENT_NAME

    /**
     * The six keys are distinct and match those the customize events use for the same flags, so
     * values can be compared across the three events.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            PARAM_EPHEMERAL_TEXT_VISIBLE to ephemeralTextVisible,
            PARAM_TOTALS_VISIBLE to profileTrendsUserProperties.totalsVisible,
            PARAM_THIS_WEEK_VISIBLE to profileTrendsUserProperties.thisWeekVisible,
            PARAM_TEACHERS_VISIBLE to profileTrendsUserProperties.teachersVisible,
            PARAM_SECTIONS_VISIBLE to profileTrendsUserProperties.sectionsVisible,
            PARAM_IS_EMPTY_STATE to isEmptyState,
        )

    /**
     * The attributes depend only on the section flags; ephemeralTextVisible and isEmptyState are
     * not passed here.
     */
    override fun userAttributes(): Map<String, Any> = profileTrendsUserProperties.toUserAttributes()

    companion object {
        private const val EVENT_NAME = "Profile Trends Opened"
        private const val PARAM_EPHEMERAL_TEXT_VISIBLE = "ephemeral_text_visible"
        private const val PARAM_TOTALS_VISIBLE = "totals_visible"
        private const val PARAM_THIS_WEEK_VISIBLE = "this_week_visible"
        private const val PARAM_TEACHERS_VISIBLE = "teachers_visible"
        private const val PARAM_SECTIONS_VISIBLE = "sections_visible"
        private const val PARAM_IS_EMPTY_STATE = "is_empty_state"
    }
}
