package app.fragment

import kotlinx.datetime.Instant as Timestamp

import app.api.input.ItemType
import kotlinx.datetime.Instant as k_2

public data class UserInfo(
  public val hash: String,
  public val isFinished: Boolean,
  public val bookmarkedAt: Timestamp?,
  public val bookmarked: Boolean,
  public val lastFinishedAt: Timestamp?,
  public val lastPlayedAt: Timestamp?,
  public val positionSeconds: Int?,
  public val customName: String?,
  public val type: ItemType,
) {
  /**
   * toString uses the wire names, and prints the bookmarked flag as "is_bookmark".
   */
  override fun toString(): String =
      "UserInfo(hash=$hash, is_finished=$isFinished, bookmarked_at=$bookmarkedAt, " +
          "is_bookmark=$bookmarked, last_finished_at=$lastFinishedAt, " +
          "last_played_at=$lastPlayedAt, position_seconds=$positionSeconds, " +
          "custom_name=$customName, type=$type)"
}
