/*
 * Logs one play of a course or partial course at a given instant, with session length, duration
 * and session totals, and a sync flag.
 */
package app.entity

import kotlinx.datetime.Instant

data class PlaybackHistoryEntity(
  val id: String,
  val courseId: String,
  val partialCourseId: String?,
  val playedAt: Instant,
  val type: String,
  val sessionDurationSeconds: Int?,
  val isSynchronized: Boolean,
  val totalDurationSeconds: Int,
  val totalSessions: Int,
)
