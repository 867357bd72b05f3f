/*
 * Converts reminder options field by field between the domain model and the stored data form. Both
 * directions pass the repeat options through selectRepeatOptions, so a list with nothing selected
 * is replaced by the default options on the way in and on the way out.
 */
package reminders.options

import app.mapping5.DataMapper
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.data.home.reminders.ReminderRepeatOptionData
import org.quasania.android.domain.reminders.model.ReminderOption
import org.quasania.android.domain.reminders.model.ReminderRepeatOption

class ReminderOptionMapper : DataMapper<ReminderOption, ReminderOptionData> {

    override fun toModel(entity: ReminderOptionData): ReminderOption = ReminderOption(
        isEnabled = entity.isEnabled,
        hour = entity.hour,
        minute = entity.minute,
        reminderRepeatOptions = entity.reminderRepeatOptions.map {
            ReminderRepeatOption(
                it.name,
                it.isSelected,
            )
        }.selectRepeatOptions(),
    )

    override fun toEntity(model: ReminderOption): ReminderOptionData = ReminderOptionData(
        isEnabled = model.isEnabled,
        hour = model.hour,
        minute = model.minute,
        reminderRepeatOptions = model.reminderRepeatOptions.selectRepeatOptions().map {
            ReminderRepeatOptionData(
                it.name,
                it.isSelected,
            )
        },
    )

    // Keeps the whole list when at least one option is selected, otherwise falls back to the default options
    private fun List<ReminderRepeatOption>.selectRepeatOptions() =
        if (filter { it.isSelected }.isEmpty()) ReminderRepeatOption.everydayOptions() else this
}
