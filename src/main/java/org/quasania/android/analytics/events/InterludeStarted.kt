/*
 * Describes an interlude start as an analytics event: the shared interlude properties plus the
 * elapsed seconds.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class InterludeStarted(
    val data: InterludeEventParams,
    val elapsedSeconds: Int,
) : AnalyticsEvent() {
    override fun eventName(): String = "Interlude Started"

    override fun buildProperties(): Map<String, Any> = data.buildProperties() + ("elapsed_seconds" to elapsedSeconds)
}
