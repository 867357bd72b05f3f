/*
 * Builds the user attribute map for smart download settings, turning both boolean flags into
 * strings through isEnabledProperty and passing the maximum count through unchanged.
 */
package org.quasania.android.analytics.base

import app.analytics5.AnalyticsEventSource

interface SettingSmartDownloadEvent : AnalyticsEventSource {

    fun settingSmartDownloadUserAttributes(
        isEnabled: Boolean,
        isWifiOnly: Boolean,
        maxAllowed: Int,
    ): Map<String, Any> = mapOf(
        "smart_download" to isEnabledProperty(isEnabled),
        "smart_download_wifi_only" to isEnabledProperty(isWifiOnly),
        "smart_download_max_allowed" to maxAllowed,
    )
}
