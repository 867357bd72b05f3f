/*
 * Logs a media player navigation, such as a restart or swipe, made by button or gesture.
 * Properties are layered into one map: media parameters, then positionProperties, then method and
 * nav_type, so a repeated key takes its value from the latest layer.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.MediaPositionEvent as ContentProgressDomainMapper
import org.quasania.android.analytics.model.MediaParameters
import java.util.concurrent.TimeUnit

data class MediaPlayerNavigation(
    override val mediaParams: MediaParameters,
    val method: Method,
    val navType: NavType
) : AnalyticsEvent(
), ContentProgressDomainMapper, MediaParameterEventLog {

    override fun eventName(): String = "Media Player Navigation"

    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent = copy(
        mediaParams = mediaParams
    )

    override fun buildProperties(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        putAll(mediaParams.properties)
        // The position, kept in seconds, is converted to milliseconds: 90 seconds becomes 90000,
        // and a null position becomes 0.
        putAll(
            // In milliseconds, the unit of the duration beside it, as MediaComplete reports it.
            positionProperties(
                positionMicros = TimeUnit.SECONDS.toMillis(mediaParams.currentPlaybackPositionInSeconds?.toLong() ?: 0L),
                durationMicros = mediaParams.duration,
                partialDurationMicros = mediaParams.partialCourseDuration
            )
        )
        put("method", method.value)
        put("nav_type", navType.value)
    }

    enum class Method(val value: String) {
        BUTTON("button"),
        GESTURE("gesture")
    }

    /**
     * The value, not the enum name, is sent, so SWIPE_LEFT appears as "swipe left".
     */
    enum class NavType(val value: String) {
        RESTART("restart"),
        PREV("prev"),
        FORWARD("forward"),
        SWIPE_LEFT("swipe left"),
        SWIPE_RIGHT("swipe right")
    }
}
