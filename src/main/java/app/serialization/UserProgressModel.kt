package app.serialization

import kotlinx.datetime.Instant
import serialization.time.InstantSerializer

/**
 * One progress record as it is queued for the backend (UpdateUserProgressWorker's "user_progress"
 * input) and mapped from the stored record (app.mode.UserProgressMapper).
 */
@kotlinx.serialization.Serializable
@kotlinx.serialization.SerialName("org.quasania.android.domain.user.UserProgressModel")
data class UserProgressModel(
    val contentId: String,
    val durationSeconds: Int,
    @kotlinx.serialization.Serializable(with = InstantSerializer::class)
    val finishedAt: Instant,
    val progressType: ProgressType,
    val playerType: PlayerType2? = PlayerType2.Standard,
    val packId: String?,
    val playbackDurationInSeconds: Int,
    val playbackSourceId: String?,
    val playerSessionId: String,
)
