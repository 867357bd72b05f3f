/*
 * Converts reminder settings between the domain data class and its cache entity in both
 * directions, copying the enabled flag, hour, minute and each repeat option's name and selection
 * flag. Both methods take Any and cast it, so an argument of the wrong type throws
 * ClassCastException.
 */
package app.reminders

import app.cache.proto.ReminderOptionCacheEntity
import app.cache.proto.ReminderRepeatOptionCacheEntity
import app.mapper.EntityMapper2 as EntityMapper
import org.quasania.android.data.home.reminders.ReminderOptionData
import org.quasania.android.data.home.reminders.ReminderRepeatOptionData

class ReminderOptionMapper : EntityMapper {
    /**
     * The first cast smart-casts model for the field reads that follow; repeat options keep their
     * list order, and an empty list maps to an empty list.
     */
    override fun toEntity(model: Any) =
        ReminderOptionCacheEntity(
            isEnabled = (model as ReminderOptionData).isEnabled,
            hour = model.hour,
            minute = model.minute,
            reminderRepeatOptions =
                model.reminderRepeatOptions.map { option ->
                    ReminderRepeatOptionCacheEntity(option.name, option.isSelected)
                }
        )

    /**
     * Mirrors toEntity field for field, so a round trip through both methods gives back equal
     * values.
     */
    override fun toModel(entity: Any) =
        ReminderOptionData(
            isEnabled = (entity as ReminderOptionCacheEntity).isEnabled,
            hour = entity.hour,
            minute = entity.minute,
            reminderRepeatOptions =
                entity.reminderRepeatOptions.map { option ->
                    ReminderRepeatOptionData(option.name, option.isSelected)
                }
        )
}
