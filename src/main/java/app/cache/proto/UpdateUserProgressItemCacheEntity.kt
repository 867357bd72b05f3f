/*
 * Holds one user progress update whose ten properties match UserProgressCacheSerializer's elements
 * in name, order, type and default, and each default makes its property optional for
 * serialization.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class UpdateUserProgressItemCacheEntity(
    val contentId: String = "",
    val durationSeconds: Int = 0,
    val finishedAt: Long = 0L,
    val progressType: ProgressType = ProgressType.ProgressTypeCourse,
    val playerType: PlayerType2 = PlayerType2.PlayerTypeStandard,
    val playerSessionId: String = "",
    val packHash: String = "",
    val sessionDurationSeconds: Int = 0,
    val playbackDurationInSeconds: Int = 0,
    val playbackSourceId: String = ""
)
