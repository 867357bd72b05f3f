/*
 * Progress report input: duration, finish time, hash and progress_type are required; player and
 * session fields are omitted unless set.
 */
package app.api.input

import com.apollographql.apollo3.api.Optional
import kotlinx.datetime.Instant

data class ProgressInputV2(
  val duration_seconds: Int,
  val finished_at: Instant,
  val hash: String,
  val player_type: Optional<String?> = Optional.Absent,
  val player_session_id: Optional<String?> = Optional.Absent,
  val progress_type: ProgressType,
  val session_duration_seconds: Optional<Int?> = Optional.Absent
)
