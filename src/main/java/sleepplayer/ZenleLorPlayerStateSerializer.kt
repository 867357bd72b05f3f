package sleepplayer

import androidx.datastore.core.Serializer
import app.cache.proto.ZenleLorPlayerStateCacheEntity
import app.cache3.ProtoDataStoreSerializer

/**
 * DataStore serializer of the ZenleLor player state cache; an empty store reads as a default ZenleLorPlayerStateCacheEntity.
 */
object ZenleLorPlayerStateSerializer : Serializer<Any> by ProtoDataStoreSerializer(ZenleLorPlayerStateCacheEntity(), ZenleLorPlayerStateCacheEntity.serializer())
