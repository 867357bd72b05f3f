package app.quotes

import kotlinx.datetime.LocalTime

/**
 * The user's daily quotes: whether they are on and the window they come in.
 */
data class QuotesSettingsModel(
    val isEnabled: Boolean,
    val startTime: LocalTime,
    val endTime: LocalTime,
)
