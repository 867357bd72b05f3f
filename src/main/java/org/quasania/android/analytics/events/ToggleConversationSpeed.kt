/*
 * Reports a playback speed change together with the current media parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.model.MediaParameters

data class ToggleConversationSpeed(
    val playbackSpeed: Float,
    val mediaParams: MediaParameters,
) : AnalyticsEvent() {
    override fun eventName(): String {
        return "Toggle Conversation Speed"
    }

    override fun buildProperties(): Map<String, Any> {
        return buildMap {
            putAll(mediaParams.properties)
            // This is put after putAll, so it overrides any media "value" key. 1.5f gives "1.5x"
            // and 2f gives "2.0x", using the default locale's decimal separator.
            put("value", "%.1fx".format(playbackSpeed))
        }
    }
}
