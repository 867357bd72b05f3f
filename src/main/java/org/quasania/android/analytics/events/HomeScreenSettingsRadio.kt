/*
 * Analytics event for a radio group choice. Its properties give the fixed "top_agenda" group name
 * and the chosen enum's string. userAttributes passes on the properties map from the given
 * HomeScreenSettingsUserProperties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as ComposerHolder

data class HomeScreenSettingsRadio(
    val selection: HomeScreenSettingsEventTopAgenda,
    val homeScreenSettingsUserProperties: HomeScreenSettingsUserProperties
) : AnalyticsEvent(), ComposerHolder {
    override fun eventName(): String = "Home Screen Settings Radio"

    override fun userAttributes(): Map<String, Any?> = homeScreenSettingsUserProperties.properties

    /**
     * Example: selection ZenmeTro yields "selection" to "daily_meditation".
     */
    override fun buildProperties(): Map<String, Any> = mapOf(
        "radio_group_name" to "top_agenda",
        "selection" to selection.value
    )
}
