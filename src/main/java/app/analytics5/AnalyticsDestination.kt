package app.analytics5

/**
 * The back ends an [AnalyticsEvent] can be routed to (see [AnalyticsEvent.eventType]).
 */
enum class AnalyticsDestination {
    Amplitude,
    Braze,
    AppsFlyer,
    Seldevel
}
