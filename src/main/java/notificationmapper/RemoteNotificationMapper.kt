package notificationmapper

import androidx.datastore.core.Serializer
import app.cache.proto.RemoteNotificationCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the pending remote notification's cache; an empty store reads
 * as a default RemoteNotificationCacheEntity.
 */
object RemoteNotificationMapper {
    @JvmField
    val DEFAULT: Serializer<Any> = ProtoDataStoreSerializer(RemoteNotificationCacheEntity(), RemoteNotificationCacheEntity.serializer())
}
