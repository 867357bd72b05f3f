/*
 * Pairs a history row's ids and bookmark and name fields with optional joined data: the full
 * history entry, the partial course and its playback details, each of which may be null.
 */
package app.entity

data class PlaybackHistoryThinEntity(
  val historyId: String,
  val courseId: String,
  val partialCourseId: String?,
  val partialIsBookmarked: Boolean?,
  val customName: String?,
  val playbackHistoryEntity: PlaybackHistoryEntity?,
  val partialCourseEntity: PartialCourseEntity?,
  val partialPlaybackDetailsEntity: PlaybackDetailsEntity?
)
