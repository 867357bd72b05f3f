package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * Holds one play time with its total duration in whole seconds.
 */
data class WeeklyEntryData(
    val playedAt: Timestamp,
    val totalDurationSeconds: Int,
)
