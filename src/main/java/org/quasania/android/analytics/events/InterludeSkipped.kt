/*
 * Describes a skipped interlude as an analytics event: the shared interlude properties plus
 * elapsed seconds, remaining seconds and the skip source.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class InterludeSkipped(
    val data: InterludeEventParams,
    val elapsedSeconds: Int,
    val remainingSeconds: Int,
    val skipSource: InterludeEventParams.SkipSource,
) : AnalyticsEvent() {
    override fun eventName(): String = "Interlude Skipped"

    /**
     * Map plus lets these three keys replace any same-named keys coming from data.
     */
    override fun buildProperties(): Map<String, Any> =
        data.buildProperties() +
            mapOf(
                "elapsed_seconds" to elapsedSeconds,
                "remaining_seconds" to remainingSeconds,
                "skip_source" to skipSource.value,
            )
}
