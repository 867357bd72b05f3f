package app.entity

import kotlinx.datetime.Instant as Timestamp

/**
 * Playback state for one id; position is in milliseconds, timestamps may be null.
 */
data class PlaybackDetailsEntity(
  val id: String,
  val playbackPositionInMillis: Long,
  val lastTimeListenedAt: Timestamp?,
  val finishedAt: Timestamp?,
  val isFinished: Boolean,
)
