/*
 * Immutable snapshot of navigation context fields, each nullable, for analytics.
 */
package app.analytics8

data class AnalyticsNavigationStack(
    val root: String?,
    val containerId: String?,
    val containerTitle: String?,
    val trackList: String?,
    val history: String?,
)
