package app.quote

import kotlinx.datetime.Instant as Timestamp

/**
 * Total seconds played, keyed by the time of playback.
 */
data class WeeklyEntryDataModel(
    val playedAt: Timestamp,
    val totalDurationSeconds: Int
)
