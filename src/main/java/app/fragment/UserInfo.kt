/*
 * Holds a user's progress on one item keyed by hash: finished and bookmark flags, their
 * timestamps, playback position in seconds, and a custom name.
 */
package app.fragment

import kotlinx.datetime.Instant

import app.api.input.ItemType

public data class UserInfo(
  public val hash: String,
  public val isFinished: Boolean,
  public val bookmarkedAt: Instant?,
  public val bookmarked: Boolean,
  public val lastFinishedAt: Instant?,
  public val lastPlayedAt: Instant?,
  public val positionSeconds: Int?,
  public val customName: String?,
  public val type: ItemType,
) {
  /**
   * toString prints snake_case keys and shows bookmarked under is_bookmark. Equality still
   * compares all nine properties.
   */
  override fun toString(): String =
      "UserInfo(hash=$hash, is_finished=$isFinished, bookmarked_at=$bookmarkedAt, " +
          "is_bookmark=$bookmarked, last_finished_at=$lastFinishedAt, " +
          "last_played_at=$lastPlayedAt, position_seconds=$positionSeconds, " +
          "custom_name=$customName, type=$type)"
}
