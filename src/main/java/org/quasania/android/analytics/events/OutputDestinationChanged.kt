/*
 * Copies the media parameters into a new map and adds an output entry, so the parameters' own map
 * is not changed.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.MediaParameters
import app.analytics5.AnalyticsEvent

/**
 * Logged when the output device changes, reported as external or phone.
 */
class OutputDestinationChanged(private val mediaParams: MediaParameters, private val isExternal: Boolean) : AnalyticsEvent() {
    override fun eventName() = "Output Destination Changed"
    override fun buildProperties(): Map<String, Any> {
        val map = mutableMapOf<String, Any>()
        map.putAll(mediaParams.properties)
        // This is set after putAll, so it replaces any "output" key the media parameters carry.
        map["output"] = if (isExternal) "external" else "phone"

        return map
    }
}
