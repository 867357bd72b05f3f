/*
 * Reports that a quote was shown, sending its source, display type, author, reader and course as
 * one flat property map.
 */
package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

data class QuoteDisplay(
    private val source: QuoteSource,
    private val id: String,
    private val displayType: String,
    private val authorName: String,
    private val readerName: String,
    private val courseId: String,
    private val courseTitle: String,
) : AnalyticsEvent() {
    override fun buildProperties(): Map<String, Any?> {
        // Keys differ from the field names: id is sent as hash, courseId as course_hash, and
        // source as its string value.
        return mapOf(
            "quote_source" to source.value,
            "hash" to id,
            "display_type" to displayType,
            "author_name" to authorName,
            "reader_name" to readerName,
            "course_hash" to courseId,
            "course_title" to courseTitle
        )
    }

    override fun eventName() = "Quote Display"
}
