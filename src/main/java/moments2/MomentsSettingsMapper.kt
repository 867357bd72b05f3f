/*
 * Converts between MomentSettingsModel, which holds TimeOfDay values, and the string-based
 * MomentsSettingsDataModel, formatting times on the way out and parsing them on the way back.
 */
package moments2

import app.mapping5.DataMapper
import momentsettings.MomentSettingsModel
import time.TimeOfDay
import timeformat.TimeFormatter

class MomentsSettingsMapper : DataMapper {
    override fun toDataModel(model: Any): Any {
        val settings = model as MomentSettingsModel
        val isActive = settings.isActive
        val startTime = TimeFormatter.format(settings.startTime)
        val endTime = TimeFormatter.format(settings.endTime)
        val isSet = settings.isSet
        return MomentsSettingsDataModel(startTime, endTime, isActive, isSet)
    }

    override fun toModel(entity: Any): Any {
        val dataModel = entity as MomentsSettingsDataModel
        val startTime = dataModel.startTime
        val endTime = dataModel.endTime
        // Unset times fall back to the default 9:00 to 22:00 window
        if (startTime.length == 0 || endTime.length == 0) {
            // This fallback ignores the stored flags and returns isActive and isSet as false.
            return MomentSettingsModel(false, TimeOfDay(9, 0, 12), TimeOfDay(22, 0, 12), false)
        }
        // Parsing runs only when both strings are non-empty, and both must be in a form
        // TimeOfDay.parse accepts.
        return MomentSettingsModel(
            dataModel.isActive,
            TimeOfDay.parse(dataModel.startTime),
            TimeOfDay.parse(endTime),
            dataModel.isSet,
        )
    }
}
