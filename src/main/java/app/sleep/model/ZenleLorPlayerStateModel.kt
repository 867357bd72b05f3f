package app.sleep.model

import app.date.CalendarDate
import app.time.Timestamp

/**
 * Playback position in sleep talks. index is the current item, lastPlayedDate is a calendar day
 * and updatedAtDate a timestamp.
 */
data class ZenleLorPlayerStateModel(
    val index: Int,
    val lastPlayedDate: CalendarDate,
    val updatedAtDate: Timestamp,
)
