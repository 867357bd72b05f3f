package app.model

import datetime.Timestamp

/**
 * lastVisitedAt may be null.
 */
data class ProfileTrendsModel(
    val lastVisitedAt: Timestamp?,
    val visitDayCount: Int,
)
