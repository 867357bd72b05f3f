/*
 * Converts remote notification permission flags between the model and the cache entity, field by
 * field; each direction casts its argument and fails on any other type.
 */
package app.mapper.flags

import app.cache.proto.RemoteNotificationSettingsCacheEntity
import app.mapper.EntityMapper2 as EntityMapper
import app.notifications.settings2.RemoteNotificationPermissionDataModel as FlagsModel

class FlagsEntityMapper : EntityMapper {

    override fun toEntity(model: Any): Any {
        model as FlagsModel
        // `== true` turns a null flag into false, so the entity only stores definite booleans.
        return RemoteNotificationSettingsCacheEntity(
            model.isReminderEnabled == true,
            model.isMomentEnabled == true,
            model.isQuoteEnabled == true
        )
    }

    override fun toModel(entity: Any): Any {
        entity as RemoteNotificationSettingsCacheEntity
        return FlagsModel(
            isReminderEnabled = entity.isReminderEnabled,
            isMomentEnabled = entity.isMomentEnabled,
            isQuoteEnabled = entity.isQuoteEnabled
        )
    }
}
