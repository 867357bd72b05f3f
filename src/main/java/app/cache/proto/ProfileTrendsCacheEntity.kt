package app.cache.proto

import kotlinx.serialization.Serializable

/**
 * Nullable with null defaults, so a missing value stays distinguishable from an empty string or
 * zero.
 */
@Serializable
data class ProfileTrendsCacheEntity(
    val lastVisitedAt: String? = null,
    val visitDayCount: Int? = null,
)
