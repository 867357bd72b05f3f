/*
 * Copies the ten notification flags one by one between the stored data model and the domain model,
 * in both directions. Neither method changes a value, so converting a model to data and back gives
 * equal flags. The constructor arguments are named, so a flag added to both classes must be added
 * to both methods. Otherwise that flag is left out of the copy and the round trip no longer keeps
 * it.
 */
package app.notification.email

import app.mapping5.DataMapper
import app.notification.permission.NotificationPermissionModel

internal class EmailNotificationSettingsMapper : DataMapper<EmailNotificationPermissionDataModel, NotificationPermissionModel> {

    /**
     * Builds the data model from the domain model using the same field names, so every flag keeps
     * its value.
     */
    override fun toEntity(model: NotificationPermissionModel): EmailNotificationPermissionDataModel {
        return EmailNotificationPermissionDataModel(
            isCaldeLixSummariesEnabled = model.isCaldeLixSummariesEnabled,
            isContentEnabled = model.isContentEnabled,
            isProductEducationEnabled = model.isProductEducationEnabled,
            isPromotionsEnabled = model.isPromotionsEnabled,
            isQuotesEmailEnabled = model.isQuotesEmailEnabled,
            isMomentsEmailEnabled = model.isMomentsEmailEnabled,
            isShopEnabled = model.isShopEnabled,
            isCommunityEnabled = model.isCommunityEnabled,
            isCollaborationEnabled = model.isCollaborationEnabled,
            isMyListRemindersEnabled = model.isMyListRemindersEnabled,
        )
    }

    /**
     * Builds the domain model from the data model. EmailNotificationMapperFunction uses this
     * direction when it reads cached settings.
     */
    override fun toModel(entity: EmailNotificationPermissionDataModel): NotificationPermissionModel {
        return NotificationPermissionModel(
            isCaldeLixSummariesEnabled = entity.isCaldeLixSummariesEnabled,
            isContentEnabled = entity.isContentEnabled,
            isProductEducationEnabled = entity.isProductEducationEnabled,
            isPromotionsEnabled = entity.isPromotionsEnabled,
            isQuotesEmailEnabled = entity.isQuotesEmailEnabled,
            isMomentsEmailEnabled = entity.isMomentsEmailEnabled,
            isShopEnabled = entity.isShopEnabled,
            isCommunityEnabled = entity.isCommunityEnabled,
            isCollaborationEnabled = entity.isCollaborationEnabled,
            isMyListRemindersEnabled = entity.isMyListRemindersEnabled,
        )
    }
}
