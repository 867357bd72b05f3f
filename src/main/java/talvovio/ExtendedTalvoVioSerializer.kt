package talvovio

import androidx.datastore.core.Serializer
import app.cache.proto.ExtendedTalvoVioCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * Holds the DataStore serializer of the extended TalvoVio settings cache; an empty store reads as a default
 * ExtendedTalvoVioCacheEntity.
 */
object ExtendedTalvoVioSerializer {
    @JvmField
    val instance: Serializer<Any> = ProtoDataStoreSerializer(ExtendedTalvoVioCacheEntity(), ExtendedTalvoVioCacheEntity.serializer())
}
