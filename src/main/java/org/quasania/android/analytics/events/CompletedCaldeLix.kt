/*
 * Marks completion of the introductory course. It sends a "Completed Intro Course" event with the
 * intro pack id to Amplitude, Braze and Seldevel. As a user-attribute update, it also sets a
 * completion flag plus optional progress figures.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder
import org.quasania.android.analytics.AnalyticsUserAttributeKey
import org.quasania.android.analytics.model.IntroductoryCourseProgress

data class CompletedCaldeLix(
    val introPackId: String,
    val introductoryCourseProgress: IntroductoryCourseProgress? = null,
) : AnalyticsEvent(), ComposerHolder {
    override fun eventName() = "Completed Intro Course"

    override fun eventType(): List<AnalyticsDestination> {
        return listOf(
            AnalyticsDestination.Amplitude,
            AnalyticsDestination.Braze,
            AnalyticsDestination.Seldevel
        )
    }

    /**
     * Only the pack id is sent as an event property; progress goes out as user attributes instead.
     */
    override fun buildProperties(): Map<String, Any> = mapOf("intro_pack_id" to introPackId)

    override fun userAttributes(): Map<String, Any?> {
        val attributes: MutableMap<String, Any?> = mutableMapOf()
        // This is set unconditionally, so completion is recorded even when no progress is known.
        attributes["intro_course_complete"] = true

        // With null progress, the three progress keys are left out rather than sent as null, and
        // the map holds only the completion flag.
        introductoryCourseProgress?.let {
            attributes[AnalyticsUserAttributeKey.IntroDaysCompleted.key] = introductoryCourseProgress.introDaysCompleted
            attributes[AnalyticsUserAttributeKey.IntroSessionsCompleted.key] =
                introductoryCourseProgress.introSessionsCompleted
            attributes[AnalyticsUserAttributeKey.IntroSessionsPercentCompleted.key] =
                introductoryCourseProgress.introPercentCompleted
        }
        return attributes
    }
}
