/*
 * Carries a required player code plus optional container, track-list and navigation strings.
 */
package app.course.details

data class AnalyticsDetails(
    val playerCode: String,
    val root: String?,
    val containerId: String?,
    val containerTitle: String?,
    val trackList: String?,
    val historyNavigationStack: String?,
)
