/*
 * Logs a "Reviews Keep Reading" event with the review author as its only property.
 */
package org.quasania.android.analytics.events

import org.quasania.android.analytics.base.LogEvent

data class ReviewsKeepReading(val author: String) : LogEvent() {
    override fun eventName(): String = "Reviews Keep Reading"

    override fun buildProperties(): Map<String, String> = mapOf("author" to author)
}
