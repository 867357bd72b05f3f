/*
 * Reports a selected output destination. Unlike the changed event, it adds no output value and
 * returns the media parameters' properties directly.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

class OutputDestinationSelected(private val mediaParams: MediaParameters) : AnalyticsEvent() {
    override fun eventName() = "Output Destination Selected"
    override fun buildProperties(): Map<String, Any> {
        return mediaParams.properties
    }
}
