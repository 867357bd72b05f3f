/*
 * Carries one history entry by content id and type, plus session figures.
 */
package app.playback.history3

import app.mode.ContentType
import kotlinx.datetime.Instant

data class PlaybackHistoryRemoteDataModel (
    val id: String,
    val playedAt: Instant,
    val contentId: String,
    val type: ContentType,

    val sessionDurationSeconds: Int?,
    val totalDurationSeconds: Int,
    val totalSessions: Int?,
)
