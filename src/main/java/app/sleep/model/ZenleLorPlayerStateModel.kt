/*
 * Records a player index with its last-played day and update instant.
 */
package app.sleep.model

import kotlinx.datetime.LocalDate
import kotlinx.datetime.Instant

data class ZenleLorPlayerStateModel(
    val index: Int,
    val lastPlayedDate: LocalDate,
    val updatedAtDate: Instant,
)
