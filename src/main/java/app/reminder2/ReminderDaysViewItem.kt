/*
 * Holds reminder weekday options; the default selects every US weekday name and filters out the
 * empty padding entry of the weekday array.
 */
package app.reminder2

import java.text.DateFormatSymbols
import java.util.Locale

data class ReminderDaysViewItem(
  val days: List<ReminderRepeatOptionViewItem>,
) {

  companion object {
    val Default = ReminderDaysViewItem(
      days = DateFormatSymbols(Locale.US).weekdays.filter { it.isNotEmpty() }.map {
        ReminderRepeatOptionViewItem(
          name = it,
          isSelected = true,
        )
      }
    )
  }
}
