/*
 * Reports the opening of the Profile Trends customize sheet, both as an analytics event and as a
 * user-attribute update. Two nested enums record the state the sheet opened in and its entry
 * point. buildProperties sends their key strings together with the current visibility flags.
 * userAttributes derives attributes from the SectionVisibility alone. Unlike the closed event, it
 * carries no changed flags, variant or close type.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributes
import app.checkout.SectionVisibility

/**
 * Fires when the Profile Trends customize sheet is opened.
 *
 * [sourceState] reports whether some charts were visible or all were hidden,
 * [openSource] reports where the sheet was opened from.
 */
data class ProfileTrendsCustomizeOpened(
    val sourceState: SourceState,
    val openSource: OpenSource,
    val isEphemeralTextVisible: Boolean,
    val profileTrendsUserProperties: SectionVisibility,
    val isEmptyState: Boolean,
) : AnalyticsEvent(), UserAttributes {
    /**
     * Only key is reported, so a constant can be renamed without altering tracked data, but
     * editing a key string changes the reported value.
     */
    enum class SourceState(val key: String) {
        SomeChartsVisible("some_charts_visible"),
        AllChartsHidden("all_charts_hidden"),
    }

    /**
     * Adding an entry point means adding a constant with its own distinct key, since
     * buildProperties sends nothing else to tell them apart.
     */
    enum class OpenSource(val key: String) {
        FooterButton("footer_button"),
        NoMetricsCta("no_metrics_cta"),
        ThreeDotsMenu("three_dots_menu"),
        DeepLink("deep_link"),
    }

    override fun eventName(): String = EVENT_NAME

    /**
     * The map has eight distinct entries, and the enums contribute their key strings rather than
     * their names. For example, OpenSource.ThreeDotsMenu is sent as "three_dots_menu".
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            PARAM_SOURCE_STATE to sourceState.key,
            PARAM_OPEN_SOURCE to openSource.key,
            PARAM_EPHEMERAL_TEXT_VISIBLE to isEphemeralTextVisible,
            PARAM_TOTALS_VISIBLE to profileTrendsUserProperties.totalsVisible,
            PARAM_THIS_WEEK_VISIBLE to profileTrendsUserProperties.thisWeekVisible,
            PARAM_TEACHERS_VISIBLE to profileTrendsUserProperties.teachersVisible,
            PARAM_SECTIONS_VISIBLE to profileTrendsUserProperties.sectionsVisible,
            PARAM_IS_EMPTY_STATE to isEmptyState,
        )

    override fun userAttributes(): Map<String, Any> = profileTrendsUserProperties.toUserAttributes()

    /**
     * These key strings match the ones the other Profile Trends events use for the same flags.
     */
    companion object {
        private const val EVENT_NAME = "Profile Trends Customize Opened"
        private const val PARAM_SOURCE_STATE = "source_state"
        private const val PARAM_OPEN_SOURCE = "open_source"
        private const val PARAM_EPHEMERAL_TEXT_VISIBLE = "ephemeral_text_visible"
        private const val PARAM_TOTALS_VISIBLE = "totals_visible"
        private const val PARAM_THIS_WEEK_VISIBLE = "this_week_visible"
        private const val PARAM_TEACHERS_VISIBLE = "teachers_visible"
        private const val PARAM_SECTIONS_VISIBLE = "sections_visible"
        private const val PARAM_IS_EMPTY_STATE = "is_empty_state"
    }
}
