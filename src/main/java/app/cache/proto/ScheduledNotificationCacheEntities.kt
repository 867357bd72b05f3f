/*
 * Holds ScheduledNotificationCacheEntity values in one list, which is empty when the payload omits
 * it.
 */
package app.cache.proto

import kotlinx.serialization.Serializable

@Serializable
data class ScheduledNotificationCacheEntities(
    val entities: List<ScheduledNotificationCacheEntity> = emptyList(),
)
