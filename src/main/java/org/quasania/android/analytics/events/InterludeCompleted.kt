package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

/**
 * Analytics event for completed interlude.
 *
 * Adds the elapsed time in seconds to the interlude's properties.
 */
data class InterludeCompleted(
    val data: InterludeEventParams,
    val elapsedSeconds: Int,
) : AnalyticsEvent() {
    override fun eventName(): String = "Interlude Completed"

    /**
     * Elapsed seconds is added last, so it replaces any elapsed_seconds key from the interlude
     * params.
     */
    override fun buildProperties(): Map<String, Any?> = data.buildProperties() + ("elapsed_seconds" to elapsedSeconds)
}
