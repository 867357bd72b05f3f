/*
 * Pairs an optional last-visit instant with a count of visit days.
 */
package app.model

import kotlinx.datetime.Instant

data class ProfileTrendsModel(
    val lastVisitedAt: Instant?,
    val visitDayCount: Int,
)
