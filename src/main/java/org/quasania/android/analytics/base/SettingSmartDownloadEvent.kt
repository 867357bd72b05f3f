package org.quasania.android.analytics.base

/**
 * Builds user attributes from the smart download settings.
 */
interface SettingSmartDownloadEvent : IsEnabledPropertyEvent {

    fun settingSmartDownloadUserAttributes(
        smartDownloadEnabled: Boolean,
        wifiOnly: Boolean,
        cacheSize: Int,
    ): Map<String, Any> = mapOf(
        "smart_download" to isEnabledProperty(smartDownloadEnabled),
        "smart_download_wifi_only" to isEnabledProperty(wifiOnly),
        "smart_download_cache_size" to cacheSize,
    )
}
