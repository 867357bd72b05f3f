/*
 * Analytics event for the start of a share, naming where it began.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent as BaseAnalyticsEvent
import org.quasania.android.analytics.ShareAppSource

data class ShareBegin(
    val source: ShareAppSource,
    val deepLink: String? = null,
) : BaseAnalyticsEvent() {

    override fun eventName() = "Share Begin"

    override fun buildProperties(): Map<String, String> =
        mutableMapOf("origin" to source.value).apply {
            // When deepLink is null the deep_link key is left out, so the map holds only origin.
            deepLink?.let {
                put("deep_link", it)
            }
        }
}
