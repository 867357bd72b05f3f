package app.quote

import kotlinx.datetime.Instant

/**
 * Records the moment of playback and a total duration in seconds.
 */
data class WeeklyEntryDataModel(
    val playedAt: Instant,
    val totalDurationSeconds: Int
)
