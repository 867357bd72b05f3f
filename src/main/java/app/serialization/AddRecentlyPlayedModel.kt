/*
 * Serializable record of one finished playback of a piece of content. It holds progress and
 * durations in seconds, and the finish time is encoded through InstantSerializer.
 */
package app.serialization

import kotlinx.datetime.Instant

import course2.CourseType
import serialization.time.InstantSerializer

@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("org.quasania.android.domain.user.AddRecentlyPlayedModel")
data class AddRecentlyPlayedModel(
    val contentId: String,
    val playbackProgressSeconds: Int,
    val sessionDurationSeconds: Int?,
    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    val finishedAt: Instant,
    val progressType: ProgressType,
    val playerType: PlayerType2? = PlayerType2.Standard,
    val playbackDurationInSeconds: Int,
    val playbackSourceId: String?,
    val courseType: CourseType? = null,
    val playerSessionId: String,
)
