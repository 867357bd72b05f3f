package app.fragment

import kotlinx.datetime.Instant as Timestamp

import app.api.input.ProgressType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class Progress(
    val hash: String,
    val isFinished: Boolean,
    val bookmarkedAt: Timestamp?,
    val bookmarked: Boolean,
    val lastFinishedAt: Timestamp?,
    val lastPlayedAt: Timestamp?,
    val positionSeconds: Int?,
    val customName: String?,
    val type: ProgressType
)
