package dates

import java.time.format.TextStyle
import java.util.Locale
import kotlinx.datetime.LocalDate

/** The date's month in full, in the device's language ("March"). */
fun LocalDate.monthName(): String = month.getDisplayName(TextStyle.FULL, Locale.getDefault())
