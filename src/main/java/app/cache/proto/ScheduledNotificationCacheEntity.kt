/*
 * Holds a scheduled notification's id and details as protobuf fields 1 and 2, defaulting to an
 * empty id and a default-constructed NotificationDetailsCacheEntity.
 */
package app.cache.proto

import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber

@Serializable
data class ScheduledNotificationCacheEntity(
    @ProtoNumber(1)
    public val id: String = "",
    @ProtoNumber(2)
    public val details: NotificationDetailsCacheEntity = NotificationDetailsCacheEntity(),
) {
    public companion object
}
