/*
 * Converts between stored reminder settings and the reminder screen's view item. map builds a
 * ReminderViewItem from ReminderParams, filling in the display time and a repeat-days label.
 * reverseMap turns a view item back into ReminderParams through toParams. Repeat options are
 * copied name by name in both directions, keeping their order and selection.
 */
package app.mapping6

import app.reminder2.ReminderRepeatOptionViewItem
import app.resources2.ResourceReader
import app.mapper.Mapper
import org.quasania.android.R
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.android.domain.reminders.model.ReminderRepeatOption
import org.quasania.presentation.common.models.reminders.ReminderViewItem
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

public class ReminderMapper(
    private val stringProvider: ResourceReader
) : Mapper<Any, Any> {
    public override fun map(obj: Any): Any {
        val params = obj as ReminderParams
        val option = params.reminderOption

        val repeatOptions = option.reminderRepeatOptions.map { repeatOption ->
            ReminderRepeatOptionViewItem(
                name = repeatOption.name,
                isSelected = repeatOption.isSelected
            )
        }

        // A disabled reminder shows 7:30 instead of its stored time, and that time is what
        // toParams later writes back.
        val hour = if (option.isEnabled) option.hour else 7
        val minute = if (option.isEnabled) option.minute else 30

        return ReminderViewItem(
            isReminderEnabled = option.isEnabled,
            hour = hour,
            minute = minute,
            formattedTime = formatTime(hour, minute),
            reminderRepeatOptions = repeatOptions,
            repeatOptionsFormattedText = repeatLabel(repeatOptions),
            isSkipReminderButtonVisible = params.isSkipReminderButtonVisible
        )
    }

    public override fun reverseMap(obj: Any): Any {
        return toParams(obj as ReminderViewItem)
    }

    /**
     * Builds a label from the first three letters of each selected name in list order; for
     * example, Monday and Wednesday selected gives "Mon, Wed". Each selected name must have at
     * least three characters, or substring throws.
     */
    public fun repeatLabel(options: List<ReminderRepeatOptionViewItem>): String {
        val weekdays = DateFormatSymbols(Locale.US).getWeekdays()
        // DateFormatSymbols returns weekday names with an empty first slot; dropping empty entries
        // leaves the seven day names, used only for their count.
        val shortWeekdays = weekdays.filter { day -> day.isNotEmpty() }

        var label = ""
        var selectedCount = 0

        for (optionTemplate in options) {
            val optionName = optionTemplate.name
            if (optionTemplate.isSelected) {
                label = if (selectedCount == 0) {
                    optionName.substring(0, 3)
                } else {
                    "$label, ${optionName.substring(0, 3)}"
                }
                selectedCount++
            }
        }

        val selectedOptionsCount = options.count { option -> option.isSelected }
        // When seven options are selected, the label is replaced by the every-day string. Any
        // other count returns the joined label, which is empty when nothing is selected.
        return if (selectedOptionsCount == shortWeekdays.size) {
            stringProvider.getString(R.string.every_day)
        } else {
            label
        }
    }

    public companion object {
        /**
         * Formats in 12-hour US style regardless of device locale: hour 19, minute 5 gives "7:05
         * PM".
         */
        public fun formatTime(hour: Int, minute: Int): String {
            val calendar = Calendar.getInstance()
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            calendar.set(Calendar.SECOND, 0)

            return SimpleDateFormat(
                "h:mm a",
                Locale.US
            ).format(calendar.time)
        }

        public fun toParams(viewModel: ReminderViewItem): ReminderParams {
            val repeatOptions = viewModel.reminderRepeatOptions.map { repeatOption ->
                ReminderRepeatOption(
                    name = repeatOption.name,
                    isSelected = repeatOption.isSelected
                )
            }

            // Without any selected day the default repeat options are used.
            val reminderRepeatOptions = if (repeatOptions.any { it.isSelected }) {
                repeatOptions
            } else {
                ReminderRepeatOption.everydayOptions()
            }

            val reminderOption = ReminderOption(
                viewModel.isReminderEnabled,
                viewModel.hour,
                viewModel.minute,
                reminderRepeatOptions
            )

            val skipReminderButtonVisible = viewModel.isSkipReminderButtonVisible
            return ReminderParams(
                reminderOption = reminderOption,
                caldeLixDays = 0,
                isSkipReminderButtonVisible = skipReminderButtonVisible
            )
        }
    }
}
