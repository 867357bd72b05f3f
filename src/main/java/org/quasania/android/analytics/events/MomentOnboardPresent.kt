/*
 * Describes an analytics event named "Moment Onboard Presented" whose only property is the onboard
 * style's id, stored under "onboard_style".
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.OnboardStyle

data class MomentOnboardPresent(
    val style: OnboardStyle,
) : LogEvent() {

    override fun buildProperties(): Map<String, String> {
        return mapOf("onboard_style" to style.id)
    }

    override fun eventName(): String {
        return "Moment Onboard Presented"
    }
}
