/*
 * Names the places a quote can be opened from, each with the string id used in events.
 */
package org.quasania.android.analytics.events

enum class QuoteSource(val value: String) {
    PushNotification("push_notification"),
    SharedDeeplink("shared_deeplink"),
    Widget("widget")
    ;

    companion object {
        /**
         * Matching ignores case, so "WIDGET" gives Widget. Null or unmatched input returns the
         * default.
         */
        fun fromId(source: String?, default: QuoteSource): QuoteSource {
            return entries.firstOrNull { it.value.equals(source, true) }
                ?: default
        }
    }
}
