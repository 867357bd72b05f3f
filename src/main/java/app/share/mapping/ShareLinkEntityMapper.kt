/*
 * Converts push notification ids between the domain model and the cache entity. It copies the
 * quote and moment notification ids field by field in both directions, so a round trip keeps both
 * ids.
 */
package app.share.mapping

import app.cache.proto.PushNotificationIdsCacheEntity
import app.mapping5.EntityMapper
import notification.PushNotificationIds

class ShareLinkEntityMapper : EntityMapper<PushNotificationIdsCacheEntity, PushNotificationIds> {

    override fun toEntity(model: PushNotificationIds): PushNotificationIdsCacheEntity =
        PushNotificationIdsCacheEntity(
            quoteNotificationId = model.quoteNotificationId,
            momentNotificationId = model.momentNotificationId
        )

    override fun toModel(entity: PushNotificationIdsCacheEntity): PushNotificationIds =
        PushNotificationIds(
            quoteNotificationId = entity.quoteNotificationId,
            momentNotificationId = entity.momentNotificationId
        )
}
