/*
 * Maps the full list of scheduled notifications to and from the cache's container entity, pairing
 * each id with details converted by the injected per-item mapper. Writing keeps list order and
 * length. Reading drops any entry whose details map to null, so the result can be shorter than
 * what was stored.
 */
package notificationcache

import app.cache.proto.NotificationDetailsCacheEntity
import app.cache.proto.ScheduledNotificationCacheEntities
import app.cache.proto.ScheduledNotificationCacheEntity
import app.mapping5.EntityMapper
import notificationschedule.NotificationDetailsDataModel
import notificationschedule.ScheduledNotificationDataModel

class NotificationsDetailsListCacheMapper(
    val notificationsDetailsCacheEntityMapper: EntityMapper<NotificationDetailsCacheEntity, NotificationDetailsDataModel>
) : EntityMapper<ScheduledNotificationCacheEntities, List<ScheduledNotificationDataModel>> {

    override fun toEntity(
        model: List<ScheduledNotificationDataModel>,
    ): ScheduledNotificationCacheEntities {
        // An empty list is written through the container's no-argument constructor instead of an
        // entities argument.
        return if (model.isEmpty()) {
            ScheduledNotificationCacheEntities()
        } else {
            ScheduledNotificationCacheEntities(
                entities = model.map { scheduledNotificationDataModel ->
                    ScheduledNotificationCacheEntity(
                        id = scheduledNotificationDataModel.id,
                        details = notificationsDetailsCacheEntityMapper.toEntity(scheduledNotificationDataModel.details)
                    )
                }
            )
        }
    }

    override fun toModel(
        entity: ScheduledNotificationCacheEntities
    ): List<ScheduledNotificationDataModel> {
        // An empty cache returns a new empty list without calling the item mapper.
        return if (entity.entities.isEmpty()) {
            emptyList()
        } else {
            // Remaining entries keep their stored order, and ids are copied as stored, duplicates
            // included.
            entity.entities.mapNotNull { scheduledNotificationsCacheEntity ->
                notificationsDetailsCacheEntityMapper.toModel(scheduledNotificationsCacheEntity.details)?.let { notificationDetailsDataModel ->
                    ScheduledNotificationDataModel(
                        id = scheduledNotificationsCacheEntity.id,
                        details = notificationDetailsDataModel
                    )
                }
            }
        }
    }
}
