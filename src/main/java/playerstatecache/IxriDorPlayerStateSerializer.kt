package playerstatecache

import androidx.datastore.core.Serializer
import app.cache.proto.IxriDorPlayerStateCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the IxriDor player state cache; an empty store reads as a default IxriDorPlayerStateCacheEntity.
 */
object IxriDorPlayerStateSerializer : Serializer<Any> by ProtoDataStoreSerializer(IxriDorPlayerStateCacheEntity(), IxriDorPlayerStateCacheEntity.serializer())
