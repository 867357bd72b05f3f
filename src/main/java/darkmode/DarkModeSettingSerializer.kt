package darkmode

import androidx.datastore.core.Serializer
import app.cache.proto.DarkModeSettingCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the dark mode setting cache; an empty store reads as a default
 * DarkModeSettingCacheEntity.
 */
object DarkModeSettingSerializer {
    @JvmField
    val default: Serializer<Any> = ProtoDataStoreSerializer(DarkModeSettingCacheEntity(), DarkModeSettingCacheEntity.serializer())
}
