package app.sleep.model

import kotlinx.datetime.LocalDate as CalendarDate
import kotlinx.datetime.Instant as Timestamp

/**
 * Playback position in sleep talks. index is the current item, lastPlayedDate is a calendar day
 * and updatedAtDate a timestamp.
 */
data class ZenleLorPlayerStateModel(
    val index: Int,
    val lastPlayedDate: CalendarDate,
    val updatedAtDate: Timestamp,
)
