package updatesettings

import androidx.datastore.core.Serializer
import app.cache.proto.UpdateLocalSettingsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the local settings waiting to be sent; an empty store reads as
 * a default UpdateLocalSettingsCacheEntity.
 */
object UpdateSettingsSerializer {
    @JvmField
    val default: Serializer<Any> = ProtoDataStoreSerializer(UpdateLocalSettingsCacheEntity(), UpdateLocalSettingsCacheEntity.serializer())
}
