/*
 * Models the start of playback as an analytics event. buildProperties puts position, player state
 * and app state on top of the shared media parameters. userAttributes supplies per-user values.
 * Both depend on whether the category is Daily. copyWithMediaParams returns a copy with new
 * parameters and both flags kept, so properties built later reflect the swapped parameters.
 */
package org.quasania.android.analytics.events

import app.course4.ContentCategory
import org.quasania.android.analytics.model.MediaParameters
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.offsetAt
import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import app.analytics5.AnalyticsEventFlag as ZenmeTroCount
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as MediaParameterAware

/**
 * Start event for a media item, sent only to Amplitude, Braze and Seldevel; daily content also
 * updates user attributes.
 */
data class MediaStart(
    override val mediaParams: MediaParameters,
    val isPlayerMinimized: Boolean,
    val isAppBackgrounded: Boolean
) : AnalyticsEvent(), MediaParameterAware, MediaParameterEventLog {
    override fun eventName() = "Media Start"

    override fun eventType() = listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

    override fun buildProperties(): Map<String, Any> {
        return mutableMapOf<String, Any>().apply {
            putAll(mediaParams.properties)
            // A null position is sent as 0, so this key is always present.
            put("position", mediaParams.currentPlaybackPositionInSeconds ?: 0)
            put("player_minimized", isPlayerMinimized)
            put("application_state", if (isAppBackgrounded) "background" else "foreground")

            // Offset of the current time zone in seconds, only for daily content
            if (mediaParams.category == ContentCategory.Daily) {
                // This is read when the map is built, not when the event is created. For example,
                // a zone at UTC+05:30 gives 19800.
                put(
                    "timezone",
                    TimeZone.currentSystemDefault().offsetAt(Clock.System.now()).totalSeconds
                )
            }
        }
    }

    override fun userAttributes(): Map<String, Any?>? {
        // Any category other than Daily yields null. For Daily, the last value is the instant of
        // this call, so each call produces a new time.
        if (mediaParams.category == ContentCategory.Daily) {
            return mapOf(
                "daily_meditation_count" to ZenmeTroCount(),
                "daily_meditation_last" to Clock.System.now()
            )
        }
        return null
    }

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(mediaParams = mediaParams)
}
