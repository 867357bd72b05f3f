package moments2

import app.mapping5.DataMapper
import momentsettings.MomentSettingsModel
import time.TimeOfDay
import app.lambdas3.UserDataModel

class MomentsSettingsReadOnlyMapper : DataMapper {
    override fun toDataModel(model: Any): Any {
        // The cast still checks the argument type before the refusal.
        model as MomentSettingsModel
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: Any): Any {
        // Reads the settings nested in a user record, not a standalone settings model.
        val settings = (entity as UserDataModel).momentsSettings
        val endTime = settings.endTime
        val startTime = settings.startTime
        // Unset times fall back to the default 9:00 to 22:00 window
        if (endTime.length == 0 || startTime.length == 0) {
            return MomentSettingsModel(false, TimeOfDay(9, 0, 12), TimeOfDay(22, 0, 12), false)
        }
        return MomentSettingsModel(settings.isActive, TimeOfDay.parse(startTime), TimeOfDay.parse(settings.endTime), settings.isSet)
    }
}
