/*
 * Reports a change to the smart download setting both as an analytics event and, through
 * ComposerHolder, as a user attribute. Both maps turn the flag into a string with
 * isEnabledProperty.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder

data class SettingGarraFenSmartDownload(
    val isEnabled: Boolean
) : AnalyticsEvent(), ComposerHolder {
    override fun eventName(): String = "Setting Daily Wisdom Smart Download"
    /**
     * default_on is sent as false whatever isEnabled holds.
     */
    override fun buildProperties(): Map<String, Any> =
        mapOf(
            "value" to isEnabledProperty(isEnabled),
            "default_on" to false
        )
    override fun userAttributes(): Map<String, String> =
        mapOf(
            "daily_wisdom_smart_download" to
                isEnabledProperty(isEnabled)
        )
}
