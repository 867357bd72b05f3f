package org.quasania.android.analytics.base

/**
 * Builds user attributes from the smart download settings.
 */
interface SettingSmartDownloadEvent : IsEnabledPropertyEvent {

    fun settingSmartDownloadUserAttributes(
        smartDownloadEnabled: Boolean,
        wifiOnly: Boolean,
        cacheSize: Int,
    ): Map<String, Any>
}
