/*
 * Reports the on or off state of seven history filters, each sent as its own boolean property
 * under a snake_case key.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class HistoryFilterApplied(
    val practiceApplied: Boolean,
    val theoryApplied: Boolean,
    val lifeApplied: Boolean,
    val dailyApplied: Boolean,
    val momentApplied: Boolean,
    val conversationsApplied: Boolean,
    val clipsApplied: Boolean,
) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, Any> {
        // All seven keys are always present, so a filter that is off arrives as false rather than
        // missing.
        return mapOf(
            "practice_applied" to practiceApplied,
            "theory_applied" to theoryApplied,
            "life_applied" to lifeApplied,
            "daily_applied" to dailyApplied,
            "moment_applied" to momentApplied,
            "conversations_applied" to conversationsApplied,
            "clips_applied" to clipsApplied,
        )
    }

    override fun eventName() = "History Filter Applied"
}
