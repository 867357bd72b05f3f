/*
 * Converts notification details between the app-level NotificationDetailsModel and the data-layer
 * NotificationDetailsDataModel in both directions, assigning each field to the field of the same
 * name.
 */
package notificationschedule

import app.mapping5.DataMapper
import app.notification.NotificationDetailsModel

class NotificationDetailsMapper :
    DataMapper<NotificationDetailsModel, NotificationDetailsDataModel> {
    /**
     * No field is renamed, defaulted or dropped, so toEntity after toModel gives back the same
     * field values.
     */
    override fun toModel(entity: NotificationDetailsDataModel) = NotificationDetailsModel(
        title = entity.title,
        body = entity.body,
        startDate = entity.startDate,
        repeatInterval = entity.repeatInterval,
        deepLink = entity.deepLink,
    )

    override fun toEntity(model: NotificationDetailsModel) = NotificationDetailsDataModel(
        title = model.title,
        body = model.body,
        startDate = model.startDate,
        repeatInterval = model.repeatInterval,
        deepLink = model.deepLink,
    )
}
