package app.model

import kotlinx.datetime.Instant as Timestamp

/**
 * lastVisitedAt may be null.
 */
data class ProfileTrendsModel(
    val lastVisitedAt: Timestamp?,
    val visitDayCount: Int,
)
