/*
 * Reports a pack download, passing the media parameters' properties straight through with no extra
 * fields.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

data class PackDownload(
    val mediaParams: MediaParameters
) : AnalyticsEvent() {
    override fun eventName() = "Pack Download"
    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }
}
