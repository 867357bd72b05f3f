package app.content.info

import app.mode.ContentType
import kotlinx.datetime.Instant as Timestamp

/**
 * Bookmark, finish and last-played times are nullable and may be absent; playback position is a
 * non-null millisecond count.
 */
data class UserContentInfoDataModel(
    val id: String,
    val isFinished: Boolean,
    val bookmarkedAt: Timestamp?,
    val isBookmarked: Boolean,
    val progressType: ContentType,
    val customName: String?,
    val finishedAt: Timestamp?,
    val lastPlayedAt: Timestamp?,
    val playbackPositionInMillis: Long,
)
