/*
 * Reports the onboarding home with the style's id as its only property, sent to the three
 * destinations listed in eventType.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.model.OnboardStyle
import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent

data class OnboardHome(val style: OnboardStyle) : AnalyticsEvent() {
    override fun eventName() = "Onboard Home"

    override fun eventType() = listOf(AnalyticsDestination.Amplitude, AnalyticsDestination.Braze, AnalyticsDestination.Seldevel)

    override fun buildProperties() = mapOf("onboard_style" to style.id)
}
