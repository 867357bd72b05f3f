package downloadsettings

import androidx.datastore.core.Serializer
import app.cache.proto.SmartDownloadSettingsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the smart download settings cache; an empty store reads as
 * the entity with every field at its default (off, any network, no limit).
 */
object SmartDownloadSettingsSerializer {
    @JvmField
    val default = SmartDownloadSettingsCacheEntity(false, false, 0)

    @JvmField
    val instance: Serializer<Any> = ProtoDataStoreSerializer(default, SmartDownloadSettingsCacheEntity.Companion.serializer())
}
