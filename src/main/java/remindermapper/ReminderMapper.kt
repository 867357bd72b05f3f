package remindermapper

import androidx.datastore.core.Serializer
import app.cache.proto.ReminderOptionCacheEntity
import app.cache3.ProtoDataStoreSerializer

/** The reminder option's DataStore serializer; an empty store reads as a disabled default option. */
object ReminderMapper {
    val DEFAULT: Serializer<Any> = ProtoDataStoreSerializer(ReminderOptionCacheEntity(), ReminderOptionCacheEntity.serializer())
}
