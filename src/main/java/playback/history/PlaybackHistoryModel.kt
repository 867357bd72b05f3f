/*
 * Holds one played content item, when it was played, and an optional session duration.
 */
package playback.history

import app.bookmark2.BookmarkedItem
import kotlinx.datetime.Instant

data class PlaybackHistoryModel(
    val id: String,
    val content: BookmarkedItem,
    val playedAt: Instant,
    val sessionDurationIsMs: Long?,
)
