package app.quote

import app.time.Timestamp

/**
 * Total seconds played, keyed by the time of playback.
 */
data class WeeklyEntryDataModel(
    val playedAt: Timestamp,
    val totalDurationSeconds: Int
)
