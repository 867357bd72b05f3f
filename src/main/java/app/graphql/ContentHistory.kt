/*
 * Holds one content-history entry: id, hash, play time, a ContentHistoryType and three optional
 * counters. equals checks all seven fields in declaration order, and hashCode folds them in the
 * same order. Two entries therefore match only when every field agrees, with null equal only to
 * null.
 */
package app.graphql

import app.api.input.ContentHistoryType
import kotlinx.datetime.Instant

class ContentHistory(
    val id: String,
    val hash: String,
    val played_at: Instant,
    val type: ContentHistoryType,
    val session_duration_seconds: Int?,
    val total_duration_seconds: Int?,
    val total_sessions: Int?
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ContentHistory) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (hash != other.hash) {
      return false
    }
    if (played_at != other.played_at) {
      return false
    }
    if (type != other.type) {
      return false
    }
    if (session_duration_seconds != other.session_duration_seconds) {
      return false
    }
    if (total_duration_seconds != other.total_duration_seconds) {
      return false
    }
    if (total_sessions != other.total_sessions) {
      return false
    }
    return true
  }

  override fun hashCode(): Int{
    var result = id.hashCode()
    result = 31 * result + hash.hashCode()
    result = 31 * result + played_at.hashCode()
    result = 31 * result + type.hashCode()
    // Each nullable counter maps null to 0 before folding. For a null session_duration_seconds,
    // this step is 31 * result + 0.
    result = 31 * result + (session_duration_seconds?.hashCode() ?: 0)
    result = 31 * result + (total_duration_seconds?.hashCode() ?: 0)
    result = 31 * result + (total_sessions?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ContentHistory(id=$id, hash=$hash, played_at=$played_at, type=$type, session_duration_seconds=$session_duration_seconds, total_duration_seconds=$total_duration_seconds, total_sessions=$total_sessions)"
}
