/*
 * Holds one moment's audio, optional image, hash, unlock state, schedule, tags and creation and
 * update times.
 */
package app.fragment

import kotlinx.datetime.Instant

data class MomentAudioInfo(
  val audio: AudioData,
  val image: WidgetTag?,
  val hash: String,
  val description: String?,
  val is_unlocked: Boolean?,
  val scheduled_date: Instant?,
  val tags_info: List<Any?>?,
  val created_at: Instant,
  val updated_at: Instant,
)
