/*
 * Listening state for one content item, with optional time fields.
 */
package app.velvonex

import kotlinx.datetime.Instant

data class ContentInfo(
  val id: String,
  val lastTimeListenedAt: Instant?,
  val isFinished: Boolean,
  val startTimeMs: Long?,
  val endTimeMs: Long?,
)
