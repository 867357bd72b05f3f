package notificationcache

import app.cache.proto.NotificationDetailsCacheEntity
import kotlinx.datetime.Instant as Timestamp
import datetime.SystemTimeZone
import entitymapping.EntityMapper
import notificationschedule.NotificationDetailsDataModel
import timeconversion.toEpochHolder
import timeconversion.toLocalDateTime
import weekdays.dayOfWeekFromIso
import weekdays.toIsoDayNumber

class NotificationDetailsCacheMapper : EntityMapper<NotificationDetailsDataModel, NotificationDetailsCacheEntity> {

    override fun mapToEntity(
        model: NotificationDetailsDataModel
    ): NotificationDetailsCacheEntity = NotificationDetailsCacheEntity(
        title = model.title,
        startDate = model.startDate.toEpochHolder(SystemTimeZone).value,
        body = model.body,
        repeatInterval = model.repeatInterval.map { it.toIsoDayNumber() },
        deepLink = model.deepLink ?: "",
    )

    override fun mapToModel(entity: NotificationDetailsCacheEntity): NotificationDetailsDataModel = NotificationDetailsDataModel(
        title = entity.title,
        startDate = toLocalDateTime(SystemTimeZone, Timestamp.fromEpochSeconds(entity.startDate, 0L)),
        body = entity.body,
        // Day numbers that cannot be converted are skipped.
        repeatInterval = entity.repeatInterval.mapNotNull { runCatching { it.dayOfWeekFromIso() }.getOrNull() },
        deepLink = entity.deepLink,
    )
}
