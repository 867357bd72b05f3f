package serialization

import androidx.datastore.core.Serializer
import app.cache.proto.ExtendedPracticeSettingsDismissEventCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the practice settings dismiss event cache; an empty store reads as a default
 * ExtendedPracticeSettingsDismissEventCacheEntity.
 */
object ExtendedPracticeSettingsDismissEvent {
    @JvmField
    val dismissEventSerializer: Serializer<Any> = ProtoDataStoreSerializer(ExtendedPracticeSettingsDismissEventCacheEntity(), ExtendedPracticeSettingsDismissEventCacheEntity.serializer())
}
