/*
 * Builds the analytics entry for sharing a live event: base properties from the event model plus
 * token, source and, when present, a share token.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LiveEvent
import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.LiveEventModel

data class LiveEventShare(
    val liveEventModel: LiveEventModel,
    val token: String?,
    val source: EventSource,
    val shareToken: String?
) : LogEvent(), LiveEvent {
    override fun eventName() = "Event Share"

    override fun buildProperties(): Map<String, Any?> {
        val baseProps = baseEventProperties(liveEventModel)
        return baseProps +
            mapOf(
                "token" to (token ?: "noToken"),
                "source" to source.type
            ).run {
                // A null shareToken leaves its key out, while a null token instead sends
                // "noToken".
                if (shareToken != null) plus("shareToken" to shareToken) else this
            }
    }
}
