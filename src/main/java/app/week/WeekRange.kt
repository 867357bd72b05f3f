/*
 * Carries one week's bounds as two instants plus the week's starting local date.
 */
package app.week

import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate

data class WeekRange(
    val startInstant: Instant,
    val endInstant: Instant,
    val weekStartDate: LocalDate
)
