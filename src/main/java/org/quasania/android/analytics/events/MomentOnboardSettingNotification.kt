package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent
import org.quasania.android.analytics.model.OnboardStyle

/**
 * Logs the notification setting chosen during onboarding, tagged with the onboarding style.
 */
data class MomentOnboardSettingNotification(
    val isEnabled: Boolean,
    val style: OnboardStyle,
) : LogEvent() {

    override fun buildProperties(): Map<String, String> {
        return buildMap {
            // Uses the shared isEnabledProperty conversion rather than button labels, unlike the
            // selection event.
            put("value", isEnabledProperty(isEnabled))
            put("onboard_style", style.id)
        }
    }

    override fun eventName(): String {
        return "Moment Onboard Setting Notification"
    }
}
