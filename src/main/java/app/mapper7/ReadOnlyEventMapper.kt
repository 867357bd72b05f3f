/*
 * Reads the four moments settings of a user row (start time, end time, and the active and set
 * flags) into a MomentsSettingsDataModel; writing them back is refused.
 */
package app.mapper7

import app.entity.UserEntity
import app.mapping5.DataMapper as EntityMapper2
import moments2.MomentsSettingsDataModel

// Read-only: toEntity exists only to satisfy the EntityMapper2 interface
class ReadOnlyEventMapper : EntityMapper2<MomentsSettingsDataModel, UserEntity> {
    override fun toModel(entity: UserEntity): MomentsSettingsDataModel {
        return MomentsSettingsDataModel(
            startTime = entity.momentsStartTime,
            endTime = entity.momentsEndTime,
            isActive = entity.isMomentsActive,
            isSet = entity.isMomentSet,
        )
    }

    override fun toEntity(model: MomentsSettingsDataModel): UserEntity {
        // Every call throws UnsupportedOperationException, so settings cannot be written through
        // this mapper.
        throw UnsupportedOperationException("This operation is not supported")
    }
}
