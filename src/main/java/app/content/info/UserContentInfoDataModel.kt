/*
 * Holds per-item state: finish and bookmark flags with their optional timestamps, progress type,
 * optional custom name, last-played time and playback position in milliseconds.
 */
package app.content.info

import app.mode.ContentType
import kotlinx.datetime.Instant

data class UserContentInfoDataModel(
    val id: String,
    val isFinished: Boolean,
    val bookmarkedAt: Instant?,
    val isBookmarked: Boolean,
    val progressType: ContentType,
    val customName: String?,
    val finishedAt: Instant?,
    val lastPlayedAt: Instant?,
    val playbackPositionInMillis: Long,
)
