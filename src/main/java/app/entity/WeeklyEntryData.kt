/*
 * Plain value, not a Room entity, pairing a play instant with a total duration in seconds.
 */
package app.entity

import kotlinx.datetime.Instant

data class WeeklyEntryData(
    val playedAt: Instant,
    val totalDurationSeconds: Int,
)
