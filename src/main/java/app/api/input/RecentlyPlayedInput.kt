package app.api.input

import app.api.optional.OptionalInput
import app.time.Timestamp

/**
 * Unlike ProgressInputV2, duration_seconds here is optional while position_seconds is required.
 */
data class RecentlyPlayedInput(
  val duration_seconds: OptionalInput<Int?> = OptionalInput.Undefined,
  val hash: String,
  val played_at: Timestamp,
  val player_type: OptionalInput<String?> = OptionalInput.Undefined,
  val player_session_id: OptionalInput<String?> = OptionalInput.Undefined,
  val position_seconds: Int,
  val progress_type: ImagePosition,
  val session_duration_seconds: com.bumptech.glide.f_2
)
