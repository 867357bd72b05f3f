/*
 * Converts a scheduled notification between its app-level model and its data-layer form. The id is
 * carried over unchanged, and the nested details are rebuilt field by field in each direction.
 */
package notificationschedule

import app.mapping5.DataMapper
import app.notification.NotificationDetailsModel
import app.notification.ScheduledNotificationModel

class ScheduledNotificationMapper(
    private val detailsMapper: NotificationDetailsMapper,
) : DataMapper<ScheduledNotificationModel, ScheduledNotificationDataModel> {
    /**
     * The nested details are built inline with the same assignments NotificationDetailsMapper
     * uses, so a field added to the details types must be added here as well.
     */
    override fun toModel(
        entity: ScheduledNotificationDataModel
    ) = ScheduledNotificationModel(
        id = entity.id,
        details = NotificationDetailsModel(
            title = entity.details.title,
            body = entity.details.body,
            startDate = entity.details.startDate,
            repeatInterval = entity.details.repeatInterval,
            deepLink = entity.details.deepLink,
        ),
    )

    /**
     * Mirror of toModel: the id is copied, and each details field goes back into
     * NotificationDetailsDataModel by name.
     */
    override fun toEntity(
        model: ScheduledNotificationModel
    ) = ScheduledNotificationDataModel(
        id = model.id,
        details = NotificationDetailsDataModel(
            title = model.details.title,
            body = model.details.body,
            startDate = model.details.startDate,
            repeatInterval = model.details.repeatInterval,
            deepLink = model.details.deepLink,
        ),
    )
}
