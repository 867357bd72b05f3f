/*
 * Describes an analytics event named "Moment Onboard Selected", recording the chosen answer and
 * the onboard style's id.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.OnboardStyle

data class MomentOnboardSelected(
    val isEnabled: Boolean,
    val style: OnboardStyle,
) : LogEvent() {

    override fun buildProperties(): Map<String, String> {
        return buildMap {
            // True maps to "accept" and false to "decline", so the value is a button label rather
            // than a boolean string.
            put("button", if (isEnabled) "accept" else "decline")
            put("onboard_style", style.id)
        }
    }

    override fun eventName(): String {
        return "Moment Onboard Selected"
    }
}
