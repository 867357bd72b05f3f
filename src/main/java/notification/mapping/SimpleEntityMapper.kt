/*
 * Copies the quote notification id and the moment notification id between the domain model and the
 * stored push notification ids, field for field in both directions, with no conversion.
 */
package notification.mapping

import app.mapping5.DataMapper
import app.remote.PushNotificationIdsModel
import notification.PushNotificationIds

class SimpleEntityMapper(
) : DataMapper<PushNotificationIdsModel, PushNotificationIds> {
    /**
     * This class fits the pushNotificationIdsMapper type that RemoteNotificationCaches and
     * MapToResultFunction call toModel on.
     */
    override fun toModel(entity: PushNotificationIds): PushNotificationIdsModel {
        return PushNotificationIdsModel(
            quoteNotificationId = entity.quoteNotificationId,
            momentNotificationId = entity.momentNotificationId,
        )
    }

    override fun toEntity(model: PushNotificationIdsModel): PushNotificationIds {
        return PushNotificationIds(
            quoteNotificationId = model.quoteNotificationId,
            momentNotificationId = model.momentNotificationId,
        )
    }
}
