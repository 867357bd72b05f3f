/*
 * Reports removal of a pack download, forwarding the media parameters' properties as the event's
 * only payload.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

data class PackRemoveDownload(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun eventName() = "Pack Remove Download"
    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }
}
