/*
 * Recently played input: hash, played_at, position_seconds and progress_type are required;
 * duration, player and session fields stay Absent and are left out unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional
import kotlinx.datetime.Instant

data class RecentlyPlayedInput(
  val duration_seconds: Optional<Int?> = Optional.Absent,
  val hash: String,
  val played_at: Instant,
  val player_type: Optional<String?> = Optional.Absent,
  val player_session_id: Optional<String?> = Optional.Absent,
  val position_seconds: Int,
  val progress_type: ProgressType,
  val session_duration_seconds: Optional<Int?> = Optional.Absent
)
