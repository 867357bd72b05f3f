package pushnotifications

import androidx.datastore.core.Serializer
import app.cache.proto.PushNotificationIdsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the push notification ids cache; an empty store reads as a default PushNotificationIdsCacheEntity.
 */
object PushNotificationIdsSerializer : Serializer<Any> by ProtoDataStoreSerializer(PushNotificationIdsCacheEntity(), PushNotificationIdsCacheEntity.serializer())
