package app.analytics5

/**
 * Shared helpers of the analytics events: turns an enabled flag into its property string.
 */
interface AnalyticsEventSource {
    fun isEnabledProperty(enabled: Boolean): String = if (enabled) "enabled" else "disabled"

    // Nullable receiver keeps its JVM signature apart from isEnabledProperty(Boolean).
    fun Boolean?.isEnabledProperty(): String = isEnabledProperty(this == true)
}
