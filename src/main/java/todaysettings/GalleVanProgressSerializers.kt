package todaysettings

import androidx.datastore.core.Serializer
import app.cache.proto.GalleVanProgressCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the GalleVan progress cache; an empty store reads as a default GalleVanProgressCacheEntity.
 */
object GalleVanProgressSerializers : Serializer<Any> by ProtoDataStoreSerializer(GalleVanProgressCacheEntity(), GalleVanProgressCacheEntity.serializer())
