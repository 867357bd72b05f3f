package app.calendar

/** One section of the user's statistics (trends), by its tab. */
data class SectionItem(val type: StatsTab)
