/*
 * Analytics event for a settings switch. Its properties hold the setting's enum string and "on" or
 * "off" taken from isActive. User attributes come from the supplied properties map.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder

data class HomeScreenSettingsToggle(
    val settingsName: HomeScreenSettingsEventSettingName,
    val isActive: Boolean,
    val homeScreenSettingsUserProperties: HomeScreenSettingsUserProperties
) : AnalyticsEvent(), ComposerHolder {
    override fun eventName(): String = "Home Screen Settings Toggle"

    override fun userAttributes(): Map<String, Any?> = homeScreenSettingsUserProperties.properties

    /**
     * Example: Sleep with isActive false gives setting_name "sleep" and value "off".
     */
    override fun buildProperties(): Map<String, Any> = mapOf(
        "setting_name" to settingsName.value,
        "value" to if (isActive) "on" else "off",
    )
}
