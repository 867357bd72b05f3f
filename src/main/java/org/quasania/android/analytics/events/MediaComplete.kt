/*
 * Describes a finished media playback as an analytics event. buildProperties merges the media
 * parameters, position fields and three player-state flags into one map. eventType sends the event
 * to three destinations. userAttributes adds intro-course progress when it is present.
 * copyWithMediaParams swaps only the media parameters and keeps the flags.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.base.MediaPositionEvent as ContentProgressDomainMapper
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.android.analytics.model.MediaParameters
import java.util.concurrent.TimeUnit

data class MediaComplete(
    override val mediaParams: MediaParameters,
    val isFastForwarded: Boolean,
    val isPlayerMinimized: Boolean,
    val isAppBackgrounded: Boolean,
    val introductoryCourseProgress: IntroductoryCourseProgress? = null,
) : AnalyticsEvent(), ContentProgressDomainMapper, ComposerHolder, MediaParameterEventLog {

    override fun eventName() = "Media Complete"

    /**
     * buildMap keeps insertion order, and a later put replaces an earlier entry with the same key,
     * so the position and flag entries win over any same-named key in mediaParams.properties.
     */
    override fun buildProperties(): Map<String, Any> = buildMap {
        putAll(mediaParams.properties)
        // The playback position goes through MILLISECONDS.toMicros, which multiplies by 1000: a
        // value of 5 becomes 5000, and a null position becomes 0.
        putAll(
            positionProperties(
                positionMicros = TimeUnit.MILLISECONDS.toMicros(
                    mediaParams.currentPlaybackPositionInSeconds?.toLong() ?: 0
                ),
                durationMicros = mediaParams.duration,
                partialDurationMicros = mediaParams.partialCourseDuration,
            ),
        )
        put("fast_forward", isFastForwarded)
        put("player_minimized", isPlayerMinimized)
        put("application_state", if (isAppBackgrounded) "background" else "foreground")
    }

    /**
     * The data-class copy carries over the flags and introductoryCourseProgress unchanged.
     */
    override fun copyWithMediaParams(
        mediaParams: MediaParameters,
    ): AnalyticsEvent = copy(mediaParams = mediaParams)

    override fun eventType() = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )

    /**
     * Returns an empty map when introductoryCourseProgress is null, and otherwise exactly three
     * intro-progress entries.
     */
    override fun userAttributes(): Map<String, Any> {
        val userAttributes = mutableMapOf<String, Any>()
        introductoryCourseProgress?.let {
            userAttributes[AnalyticsUserAttributeKey.IntroDaysCompleted.key] =
                it.introDaysCompleted
            userAttributes[AnalyticsUserAttributeKey.IntroSessionsCompleted.key] =
                it.introSessionsCompleted
            userAttributes[AnalyticsUserAttributeKey.IntroSessionsPercentCompleted.key] =
                it.introPercentCompleted
        }
        return userAttributes
    }
}
