package app.entity

import kotlinx.datetime.Instant


/**
 * finishedAt is an Instant; packHash and playerSessionId may be null.
 */
data class UserProgressEntity(
    val id: String,
    val packHash: String?,
    val durationSeconds: Int,
    val isSynchronized: Boolean,
    val finishedAt: Instant,
    val isUserRefetched: Boolean,
    val playerSessionId: String?,
)
