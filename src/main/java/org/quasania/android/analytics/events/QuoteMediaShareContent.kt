/*
 * Reports a quote share under the shared Media Share Content event name, with a fixed category of
 * quote plus the hash and token.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class QuoteMediaShareContent(
    private val hash: String,
    private val token: String
) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, Any?> {
        return mapOf(
            "category" to "quote",
            "hash" to hash,
            "token" to token
        )
    }

    override fun eventName() = "Media Share Content"
}
