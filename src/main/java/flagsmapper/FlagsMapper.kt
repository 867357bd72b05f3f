package flagsmapper

import androidx.datastore.core.Serializer
import app.cache.proto.RemoteNotificationSettingsCacheEntity
import app.cache.proto.RemoteNotificationSettingsCacheEntitySerializer
import app.cache3.ProtoDataStoreSerializer

/** The remote notification settings' DataStore serializer; an empty store reads as every flag off. */
object FlagsMapper {
    val DEFAULT: Serializer<Any> = ProtoDataStoreSerializer(
        RemoteNotificationSettingsCacheEntity(false, false, false),
        RemoteNotificationSettingsCacheEntitySerializer,
    )
}
