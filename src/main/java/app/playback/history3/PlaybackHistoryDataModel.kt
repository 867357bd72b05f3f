/*
 * Holds a history entry's id, BookmarkItem content, play time and an optional sessionDurationIsMs.
 */
package app.playback.history3

import app.bookmark3.BookmarkItem
import kotlinx.datetime.Instant

data class PlaybackHistoryDataModel(
    val id: String,

    val content: BookmarkItem,

    val playedAt: Instant,

    val sessionDurationIsMs: Long?,
)
