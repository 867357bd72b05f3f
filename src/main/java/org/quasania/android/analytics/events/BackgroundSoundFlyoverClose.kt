/*
 * Builds the analytics event sent when the background sound flyover closes, mapping its Properties
 * into the reported key-value pairs.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class BackgroundSoundFlyoverClose(
    val properties: Properties,
) : AnalyticsEvent() {
    override fun eventName() = "Background Sound Flyover Close"

    /**
     * The volume is reported at half its value, so 0.8 is sent as 0.4.
     */
    override fun buildProperties() =
        mapOf(
            "change" to properties.isUpdatingBackgroundSettings,
            "value" to isEnabledProperty(properties.isEnabled),
            "track_name" to properties.category,
            "background_sound_volume" to (properties.volume / 2),
        )

    data class Properties(
        val isUpdatingBackgroundSettings: Boolean,
        val isEnabled: Boolean,
        val category: String,
        val volume: Float,
    )
}
