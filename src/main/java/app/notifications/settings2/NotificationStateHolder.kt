/*
 * Converts between MomentSettingsData and RemoteNotificationPermissionDataModel field by field.
 * toEntity copies the three flags unchanged, and toModel reads each null flag as false.
 */
package app.notifications.settings2

import app.mapping5.DataMapper
import app.remote.MomentSettingsData

class NotificationStateHolder : DataMapper<MomentSettingsData, RemoteNotificationPermissionDataModel> {
    override fun toEntity(
        model: MomentSettingsData
    ): RemoteNotificationPermissionDataModel {
        return RemoteNotificationPermissionDataModel(
            isReminderEnabled = model.isReminderEnabled,
            isMomentEnabled = model.isMomentEnabled,
            isQuoteEnabled = model.isQuoteEnabled
        )
    }

    override fun toModel(
        entity: RemoteNotificationPermissionDataModel
    ): MomentSettingsData {
        // For example, an entity with flags (true, null, false) becomes (true, false, false).
        return MomentSettingsData(
            entity.isReminderEnabled ?: false,
            entity.isMomentEnabled ?: false,
            entity.isQuoteEnabled ?: false
        )
    }
}
