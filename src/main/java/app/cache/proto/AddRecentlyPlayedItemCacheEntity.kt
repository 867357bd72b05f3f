/*
 * Serializable record of a played item's progress, session and playback lengths, play time,
 * progress and player types, and source and session ids. Every field has a default, so a decode
 * that lacks some fields still builds a value.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class AddRecentlyPlayedItemCacheEntity(
    val contentId: String = "",
    val playbackProgressInSeconds: Int = 0,
    val sessionDurationInSeconds: Int = 0,
    val playedAt: Long = 0L,
    val progressType: ProgressType = ProgressType.ProgressTypeCourse,
    val playerType: PlayerType2 = PlayerType2.PlayerTypeStandard,
    val playbackDurationInSeconds: Int = 0,
    val playbackSourceId: String = "",
    val playerSessionId: String = "",
)
