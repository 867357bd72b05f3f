/*
 * Reads moment settings out of a user data model into a MomentSettingsModel with LocalTime values;
 * the opposite direction is refused.
 */
package moments2

import app.mapping5.DataMapper
import moments.MomentSettingsModel
import kotlinx.datetime.LocalTime
import app.lambdas3.UserDataModel

class MomentsSettingsReadOnlyMapper : DataMapper<MomentSettingsModel, UserDataModel> {
    override fun toEntity(model: MomentSettingsModel): UserDataModel {
        model as MomentSettingsModel
        // toEntity always throws, so this mapper can be used only through toModel.
        throw UnsupportedOperationException("This operation is not supported")
    }

    override fun toModel(entity: UserDataModel): MomentSettingsModel {
        val settings = entity.momentsSettingsModel
        val endTime = settings.endTime
        val startTime = settings.startTime
        // Unset times fall back to the default 9:00 to 22:00 window
        if (endTime.length == 0 || startTime.length == 0) {
            // This fallback drops the stored isActive and isSet values.
            return MomentSettingsModel(false, LocalTime(9, 0), LocalTime(22, 0), false)
        }
        // LocalTime.parse expects ISO time text such as 09:00 and throws on text it cannot read.
        return MomentSettingsModel(settings.isActive, LocalTime.parse(startTime), LocalTime.parse(settings.endTime), settings.isSet)
    }
}
