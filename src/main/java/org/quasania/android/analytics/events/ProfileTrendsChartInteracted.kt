/*
 * Records one interaction with a trends chart, sending chart and action as string keys, plus a
 * week offset only when one is given.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class ProfileTrendsChartInteracted(
    val chartType: ChartType,
    val action: Action,
    val weekOffset: Int?,
) : AnalyticsEvent() {

    enum class ChartType(val key: String) {
        EphemeralText("ephemeral_text"),
        Totals("totals"),
        ThisWeek("this_week"),
        Teachers("teachers"),
        Sections("sections"),
        NoMetricsState("no_metrics_state"),
    }

    enum class Action(val key: String) {
        Tap("tap"),
        HideTap("hide_tap"),
        OverflowTap("overflow_tap"),
        PreviousWeek("previous_week"),
        NextWeek("next_week"),
        LegendTap("legend_tap"),
        TeacherTap("teacher_tap"),
        SectionTap("section_tap"),
        InfoTap("info_tap"),
        ThreeDotsMenu("three_dots_menu"),
    }

    override fun eventName(): String = "Profile Trends Chart Interacted"

    override fun buildProperties(): Map<String, Any> {
        // The map is mutable so week_offset can be added afterwards.
        val map = mutableMapOf<String, Any>(
            "chart_type" to chartType.key,
            "action" to action.key,
        )
        // A null weekOffset leaves week_offset out entirely, because the map only holds non-null
        // Any values. For example, weekOffset = -1 adds week_offset = -1, while null yields just
        // the two entries above.
        weekOffset?.let { map["week_offset"] = it }
        return map
    }
}
