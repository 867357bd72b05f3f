/*
 * Holds the same four optional sections as DiagnosticsPayload, without any serialization.
 */
package app.diagnostics2

data class DiagnosticsSnapshot(
    @JvmField val tags: Map<String, String>?,
    @JvmField val counters: Map<String, Number>?,
    @JvmField val histograms: Map<String, ContentKindMapping>?,
    @JvmField val events: List<DiagnosticsEvent>?
)
