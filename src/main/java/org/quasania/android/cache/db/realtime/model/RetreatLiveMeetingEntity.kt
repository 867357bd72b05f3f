/*
 * Holds one live meeting of a retreat, linked by retreatId: dates, title, description, live flag,
 * optional link and dark or light question URLs.
 */
package org.quasania.android.cache.db.realtime.model

import java.util.Date

class RetreatLiveMeetingEntity(
    val id: String,
    val retreatId: String,
    val startDate: Date,
    val liveStartDate: Date?,
    val liveEndDate: Date?,
    val title: String,
    val description: String?,
    val live: Boolean,
    val link: String?,
    val questionsUrlDark: String?,
    val questionsUrlLight: String?
)
