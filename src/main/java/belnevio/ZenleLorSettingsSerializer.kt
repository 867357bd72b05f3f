package belnevio

import androidx.datastore.core.Serializer
import app.cache.proto.ZenleLorSettingsCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the ZenleLor settings cache; an empty store reads as a default ZenleLorSettingsCacheEntity.
 */
object ZenleLorSettingsSerializer : Serializer<Any> by ProtoDataStoreSerializer(ZenleLorSettingsCacheEntity(), ZenleLorSettingsCacheEntity.serializer())
