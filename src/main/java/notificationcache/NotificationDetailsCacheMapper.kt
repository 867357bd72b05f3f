/*
 * Converts notification details between the scheduling data model and the cache entity, storing
 * the start date as epoch seconds, weekdays as ISO day-number strings and a missing deep link as
 * an empty string, and reversing each step on read. Both directions use the device's current time
 * zone, so a zone change between write and read shifts the local time.
 */
package notificationcache

import app.cache.proto.NotificationDetailsCacheEntity
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.isoDayNumber
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import app.mapping5.EntityMapper
import notificationschedule.NotificationDetailsDataModel

class NotificationDetailsCacheMapper : EntityMapper<NotificationDetailsCacheEntity, NotificationDetailsDataModel> {

    /**
     * Fractional seconds are dropped, and Monday becomes "1" while Sunday becomes "7".
     */
    override fun toEntity(
        model: NotificationDetailsDataModel
    ): NotificationDetailsCacheEntity = NotificationDetailsCacheEntity(
        title = model.title,
        startDate = model.startDate.toInstant(TimeZone.currentSystemDefault()).epochSeconds,
        body = model.body,
        repeatInterval = model.repeatInterval.map { it.isoDayNumber.toString() },
        deepLink = model.deepLink ?: "",
    )

    /**
     * Values outside 1..7 or non-numeric text throw inside runCatching.
     */
    override fun toModel(entity: NotificationDetailsCacheEntity): NotificationDetailsDataModel = NotificationDetailsDataModel(
        title = entity.title,
        startDate = Instant.fromEpochSeconds(entity.startDate, 0L).toLocalDateTime(TimeZone.currentSystemDefault()),
        body = entity.body,
        // Day numbers that cannot be converted are skipped.
        repeatInterval = entity.repeatInterval.mapNotNull { runCatching { DayOfWeek(it.toInt()) }.getOrNull() },
        // Stored as "" when absent; read back as null so the notification opens the app.
        deepLink = entity.deepLink.ifEmpty { null },
    )
}
