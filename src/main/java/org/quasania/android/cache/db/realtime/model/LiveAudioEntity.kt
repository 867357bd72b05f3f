/*
 * Record of one cached live audio session: its text, link, active and live flags, and its
 * scheduled, waiting-room and live dates.
 */
package org.quasania.android.cache.db.realtime.model

import java.util.Date

data class LiveAudioEntity(
    val id: String,
    val details: String?,
    val active: Boolean,
    val live: Boolean,
    val liveStartDate: Date?,
    val liveEndDate: Date?,
    val waitingRoomAvailableDate: Date,
    val startDate: Date,
    val subtitle: String?,
    val title: String,
    val url: String
)
