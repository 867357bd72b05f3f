package org.quasania.presentation.features.quoteDialog.analytics

/** Where a quote dialog was opened from, as reported to analytics. */
enum class QuoteAnalyticsSource {
    Widget,
    PushNotification,
    SharedDeeplink,
}
