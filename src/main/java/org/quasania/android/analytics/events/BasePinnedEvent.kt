/*
 * Base for pin events. Subclasses supply media parameters and a content type, and each event goes
 * to Braze, Amplitude and Seldevel carrying the media properties plus pin source and content type.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

abstract class BasePinnedEvent(
    open val mediaParams: MediaParameters,
    private val contentType: ContentType,
) : AnalyticsEvent() {

    enum class ContentType(val value: String) {
        Pack("pack"),
        Playlist("playlist"),
    }

    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Braze,
            AnalyticsDestination.Amplitude,
            AnalyticsDestination.Seldevel,
        )
    }

    override fun buildProperties(): Map<String, Any> {
        // Working on a new mutable copy keeps the two added keys out of mediaParams. They
        // overwrite any media keys with the same names.
        val properties = mediaParams.properties.toMutableMap()
        properties["pin_source"] = "manual"
        properties["content_type"] = contentType.value
        return properties
    }
}
