package app.fragment

import app.api.input.ProgressType

/**
 * Response object of the GraphQL API, as its adapter reads and writes it.
 */
data class Progress(
    val hash: String,
    val isFinished: Boolean,
    val bookmarkedAt: k_2?,
    val bookmarked: Boolean,
    val lastFinishedAt: k_2?,
    val lastPlayedAt: k_2?,
    val positionSeconds: Int?,
    val customName: String?,
    val type: ProgressType
)
