package app.entity

import kotlinx.datetime.Instant as Timestamp

import kotlinx.datetime.Instant as k_2

/**
 * finishedAt uses k_2; packHash and playerSessionId may be null.
 */
data class UserProgressEntity(
    val id: String,
    val packHash: String?,
    val durationSeconds: Int,
    val isSynchronized: Boolean,
    val finishedAt: Timestamp,
    val isUserRefetched: Boolean,
    val playerSessionId: String?,
)
