/*
 * Describes the analytics event sent when media playback closes: buildProperties merges media,
 * position and player state into one map, eventType limits its destinations, userAttributes
 * reports optional intro-course progress, and copyWithMediaParams rebuilds it with new parameters.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.base.MediaPositionEvent as ContentProgressDomainMapper
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.android.analytics.model.MediaParameters

data class MediaClose(
    override val mediaParams: MediaParameters,
    val position: Long,
    val isPlayerMinimized: Boolean,
    val isAppBackgrounded: Boolean,
    val introductoryCourseProgress: IntroductoryCourseProgress? = null,
) : AnalyticsEvent(),
    ContentProgressDomainMapper,
    ComposerHolder,
    MediaParameterEventLog {
    override fun eventName(): String = "Media Close"

    /**
     * Entries are added in order, so a key repeated by a later step replaces the earlier value;
     * player_minimized and application_state therefore win over any same-named media or position
     * key.
     */
    override fun buildProperties(): Map<String, Any?> =
        mutableMapOf<String, Any>().apply {
            putAll(mediaParams.properties)
            putAll(
                positionProperties(position, mediaParams.duration, mediaParams.partialCourseDuration)
            )
            put("player_minimized", isPlayerMinimized)
            // A backgrounded close reports "background" and every other close "foreground", so
            // this value is text rather than a boolean.
            put("application_state", if (isAppBackgrounded) "background" else "foreground")
        }

    /**
     * Only Amplitude, Braze and Seldevel get this event.
     */
    override fun eventType(): List<AnalyticsDestination> =
        listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

    /**
     * When introductoryCourseProgress is null the map stays empty; otherwise all three intro keys
     * are set together from the same progress object.
     */
    override fun userAttributes(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            introductoryCourseProgress?.let { introProgress ->
                put(
                    AnalyticsUserAttributeKey.IntroDaysCompleted.key,
                    introProgress.introDaysCompleted
                )
                put(
                    AnalyticsUserAttributeKey.IntroSessionsCompleted.key,
                    introProgress.introSessionsCompleted
                )
                put(
                    AnalyticsUserAttributeKey.IntroSessionsPercentCompleted.key,
                    introProgress.introPercentCompleted
                )
            }
        }

    /**
     * Only mediaParams changes; position, both flags and intro progress carry over from this event
     * through the data class copy.
     */
    override fun copyWithMediaParams(mediaParams: MediaParameters): AnalyticsEvent =
        copy(mediaParams = mediaParams)
}
