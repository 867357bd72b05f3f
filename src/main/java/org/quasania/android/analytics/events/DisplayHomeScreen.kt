/*
 * Reports the home screen being shown to three destinations, with CTA, dark-mode and
 * notification-schedule properties. Home-screen settings travel separately, as user attributes
 * rather than event properties.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsDestination
import app.analytics5.AnalyticsEvent
import org.quasania.android.analytics.base.UpdateUserAttributesEvent as UserAttributesProvider
import org.quasania.android.analytics.model.NotificationsScheduleEventModel

data class DisplayHomeScreen(
    val ctaTitle: String?,
    val notifications: NotificationsScheduleEventModel,
    val homeScreenSettingsUserProperties: HomeScreenSettingsUserProperties,
    val isDarkMode: Boolean,
) : AnalyticsEvent(), UserAttributesProvider {

    override fun eventName() = "Display Home Screen"

    override fun eventType() = listOf(
        AnalyticsDestination.Amplitude,
        AnalyticsDestination.Braze,
        AnalyticsDestination.Seldevel,
    )

    override fun buildProperties(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            // Map values must be non-null, so a missing CTA title is sent as the text "null".
            put("cta_title", ctaTitle ?: "null")
            put("dark_mode", isDarkMode)
            // Schedule properties go in last, so a clashing key overwrites cta_title or dark_mode.
            putAll(notifications.properties)
        }

    override fun userAttributes() = homeScreenSettingsUserProperties.properties
}
