package localnotifications

import androidx.datastore.core.Serializer
import app.cache.proto.ScheduledNotificationCacheEntities
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the scheduled notifications cache; an empty store reads as an empty list.
 */
object ScheduledNotificationSerializer : Serializer<Any> by ProtoDataStoreSerializer(ScheduledNotificationCacheEntities(), ScheduledNotificationCacheEntities.serializer())
