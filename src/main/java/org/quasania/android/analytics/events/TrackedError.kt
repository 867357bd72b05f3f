package org.quasania.android.analytics.events

import app.analytics5.AnalyticsEvent

/**
 * A handled error the app reports: its message, exception class name and stack trace, the domain
 * it happened in and the step (cycle) that failed.
 */
data class TrackedError(
    val message: String?,
    val exceptionId: String,
    val stacktrace: List<String>,
    val domain: String,
    val cycleDefinition: String,
) : AnalyticsEvent() {
    override fun eventName(): String = "Error Tracked"

    // A missing message is left out of the properties.
    override fun buildProperties(): Map<String, Any?> = mapOf(
        "message" to message,
        "exception_id" to exceptionId,
        "stacktrace" to stacktrace.joinToString("\n"),
        "domain" to domain,
        "cycle_definition" to cycleDefinition,
    )
}
