/*
 * Describes playback that stopped before the end as an analytics event. It carries its own player
 * session id, a position, player and app state flags, and the action that triggered the stop.
 * buildProperties merges these into one map, eventType sends it to three destinations, and
 * userAttributes reports intro-course progress when it is present.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.base.MediaPositionEvent as ContentProgressDomainMapper
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.IntroductoryCourseProgress
import org.quasania.android.analytics.model.MediaInterruptedTriggerAction
import org.quasania.android.analytics.model.MediaParameters

data class MediaInterrupted(
    val playerSessionId: String,
    override val mediaParams: MediaParameters,
    val position: Long,
    val isPlayerMinimized: Boolean,
    val isAppBackgrounded: Boolean,
    val triggerAction: MediaInterruptedTriggerAction,
    val introductoryCourseProgress: IntroductoryCourseProgress? = null,
) : AnalyticsEvent(), ContentProgressDomainMapper, ComposerHolder, MediaParameterEventLog {

    override fun buildProperties(): Map<String, Any> = buildMap {
        // The event's playerSessionId overrides the one inside mediaParams only for this map. The
        // stored mediaParams stays unchanged, so even after copyWithMediaParams the event's own id
        // is the one reported.
        putAll(mediaParams.copy(playerSessionId = playerSessionId).properties)
        // position is passed straight through as positionMicros with no unit conversion, unlike
        // the converted position in MediaComplete.
        putAll(
            positionProperties(
                positionMicros = position,
                durationMicros = mediaParams.duration,
                partialDurationMicros = mediaParams.partialCourseDuration,
            ),
        )
        // These entries are added after the media and position maps, so they replace any
        // same-named key from either.
        put("player_minimized", isPlayerMinimized)
        put("application_state", if (isAppBackgrounded) "background" else "foreground")
        put("trigger_action", triggerAction.value)
    }

    override fun copyWithMediaParams(
        mediaParams: MediaParameters,
    ): AnalyticsEvent = copy(mediaParams = mediaParams)

    override fun eventName() = "Media Interrupted"

    override fun eventType() = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel
    )

    /**
     * Returns an empty map when introductoryCourseProgress is null, and otherwise three
     * intro-progress entries keyed by AnalyticsUserAttributeKey.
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
