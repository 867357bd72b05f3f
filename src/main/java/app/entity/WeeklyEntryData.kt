package app.entity

import o00.Timestamp

/**
 * Holds one play time with its total duration in whole seconds.
 */
data class WeeklyEntryData(
    val playedAt: Timestamp,
    val totalDurationSeconds: Int,
)
