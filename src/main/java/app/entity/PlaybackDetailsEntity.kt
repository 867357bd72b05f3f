/*
 * Records listening progress for one id: position in milliseconds, last-listen time and finish
 * time.
 */
package app.entity

import kotlinx.datetime.Instant

data class PlaybackDetailsEntity(
  val id: String,
  val playbackPositionInMillis: Long,
  val lastTimeListenedAt: Instant?,
  val finishedAt: Instant?,
  val isFinished: Boolean,
)
