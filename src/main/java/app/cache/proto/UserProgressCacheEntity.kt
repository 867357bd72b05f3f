/*
 * Serializable record of progress on a content item, with player, session and playback details.
 * Every property has a default, so decoding fills in any field left out.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class UserProgressCacheEntity(
    val contentId: String = "",
    val durationSeconds: Int = 0,
    val finishedAt: Long = 0,
    val progressType: ProgressType = ProgressType.ProgressTypeCourse,
    val playerType: PlayerType2 = PlayerType2.PlayerTypeStandard,
    val playerSessionId: String = "",
    val packHash: String = "",
    val sessionDurationSeconds: Int = 0,
    val playbackDurationInSeconds: Int = 0,
    val playbackSourceId: String = "",
) {
    companion object
}
